/*
 * Contract for decrypting a partner's encrypted deeplink payload into a DeeplinkDecryptResult.
 */
package app.deeplink2

interface DeeplinkDecryptRepository {
    suspend fun decryptDeeplink(
        partnerId: String,
        encryptedData: String
    ): DeeplinkDecryptResult
}
