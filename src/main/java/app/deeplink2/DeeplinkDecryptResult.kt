package app.deeplink2

/**
 * Outcome of decrypting an encrypted deeplink: the booking's file key (PNR) and passenger names,
 * or the error that stopped the decryption.
 */
sealed class DeeplinkDecryptResult {
    data class Success(
        val pnr: String,
        val lastName: String,
        val firstName: String
    ) : DeeplinkDecryptResult()

    data class Failure(val error: Throwable) : DeeplinkDecryptResult()
}
