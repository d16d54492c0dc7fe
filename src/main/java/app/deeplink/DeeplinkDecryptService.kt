package app.deeplink

import BD.f_2
import BD.t_2

import com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse

/**
 * Its response is turned into a result by DeeplinkDecryptMapper, which rejects an empty filekey.
 */
interface DeeplinkDecryptService {
    @f_2("deeplink/decryption")
    suspend fun decrypt(
        @t_2("partnerId") partnerId: String,
        @t_2("ENC") encryptedData: String
    ): DeeplinkDecryptResponse
}
