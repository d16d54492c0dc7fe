package app.deeplink

import app.deeplink2.DeeplinkDecryptResult
import com.ixlelia.lhgroupapp.security.data.deeplink.decrypt.DeeplinkDecryptResponse

class DeeplinkDecryptMapper {

    /**
     * Every returned result is Success. There is no failure branch here.
     */
    fun toDomain(response: DeeplinkDecryptResponse): DeeplinkDecryptResult {
        // Throws IllegalArgumentException when filekey is empty, so a returned pnr is never
        // empty.
        require(response.filekey.isNotEmpty()) { "File key not present!" }
        // A null firstName becomes "Default". lastName is passed on unchanged.
        return DeeplinkDecryptResult.Success(
            pnr = response.filekey,
            lastName = response.lastname,
            firstName = response.firstname ?: "Default"
        )
    }
}
