/*
 * Decrypts deeplinks: decryptDeeplink fetches a response from DeeplinkDecryptService, then
 * DeeplinkDecryptMapper turns it into a result, throwing IllegalArgumentException when the file
 * key is empty.
 */
package app.deeplink

import app.deeplink2.DeeplinkDecryptRepository
import app.deeplink2.DeeplinkDecryptResult

class DeeplinkDecryptRepositoryImpl(
    private val decryptService: DeeplinkDecryptService,
    private val decryptMapper: DeeplinkDecryptMapper
) : DeeplinkDecryptRepository {

    override suspend fun decryptDeeplink(
        partnerId: String,
        encryptedData: String
    ): DeeplinkDecryptResult {
        val response = decryptService.decrypt(partnerId, encryptedData)
        return decryptMapper.toDomain(response)
    }
}
