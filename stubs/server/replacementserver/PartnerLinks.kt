package replacementserver

import java.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

/**
 * The deeplink decryption of the replacement back end (standing in for the airline's service behind
 * app.deeplink.DeeplinkDecryptService, see [ReplacementServer]): a partner's app link (AppLinkHandler: partnerId and
 * ENC) carries a booking encrypted with the partner's key (partnerlinks.json: AES, the key in Base64; ENC is the
 * URL-safe Base64 of "bookingCode|firstName|lastName" so encrypted). Decrypted, the booking is checked against
 * bookings.json ([BookingVerification]); the answer (DeeplinkDecryptResponse) names it as the booking holds it.
 */
class PartnerLinks(private val data: ServerData) {

    /** The decrypted booking (filekey, firstname, lastname); null when the partner is unknown or ENC is not its. */
    fun decrypt(partnerId: String?, encrypted: String?): Map<String, Any?>? {
        val key = (data.obj("partnerlinks.json")["partners"] as Map<*, *>)[partnerId] as String? ?: return null
        val text = runCatching {
            Cipher.getInstance("AES/ECB/PKCS5Padding").run {
                init(Cipher.DECRYPT_MODE, SecretKeySpec(Base64.getDecoder().decode(key), "AES"))
                String(doFinal(Base64.getUrlDecoder().decode(encrypted.orEmpty())), Charsets.UTF_8)
            }
        }.getOrNull() ?: return null
        val parts = text.split('|')
        if (parts.size != 3) return null
        val booking = BookingVerification(data).verify(mapOf("bookingCode" to parts[0], "firstName" to parts[1], "lastName" to parts[2]))
        return mapOf("filekey" to (booking?.get("bookingCode") ?: ""), "firstname" to booking?.get("firstName"), "lastname" to (booking?.get("lastName") ?: parts[2]))
    }
}
