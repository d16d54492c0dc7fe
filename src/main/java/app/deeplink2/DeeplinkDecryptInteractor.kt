/*
 * Asks the repository to decrypt a partner's deeplink data and returns its result unchanged on
 * success, while any thrown failure becomes a DeeplinkDecryptResult.Failure instead of an
 * exception.
 */
package app.deeplink2

import java.util.concurrent.CancellationException

class DeeplinkDecryptInteractor(
    private val repository: DeeplinkDecryptRepository
) {
    suspend operator fun invoke(
        partnerId: String,
        encryptedData: String
    ): DeeplinkDecryptResult {
        // runCatching also catches CancellationException, hence the explicit rethrow below.
        val result = kotlin.runCatching {
            repository.decryptDeeplink(partnerId, encryptedData)
        }
        // Cancellation must keep propagating; any other failure becomes a failure result.
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        return result.getOrElse { DeeplinkDecryptResult.Failure(it) }
    }
}
