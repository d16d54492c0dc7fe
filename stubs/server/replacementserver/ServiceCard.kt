package replacementserver

import java.io.ByteArrayOutputStream
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * The digital service card of the replacement back end (see [ReplacementServer]): the card of the customer of
 * oneid.json, whose profile names its number, holder and membership status.
 * - POST /oneid/token/exchange (auth.api.TokenExchangeApi): a web session of the customer, its STAT cookie set on the
 *   server's host (the app keeps it in the web views' cookie store, where the card's requests read it). A session
 *   lasts as long as an access token (oneid.json).
 * - GET {api}/pis/v1/dsc/image?width=W with the session as STAT header (app.servicecard2.ServiceCardApi): the card as
 *   a PNG W pixels wide (at most [MAX_WIDTH]), drawn here: the status' colour, a band, and the card number as bars.
 * - GET {api}/pis/v1/dsc/wallet/google/ with the STAT header: {"jsonWebToken"}, the card's Google Wallet save token, a
 *   JWT (HS256) whose payload is the card's loyalty object, signed with a key the server makes when it starts.
 * Without a valid STAT session 401; a width that is no number from 1 to [MAX_WIDTH] 400.
 */
class ServiceCard(private val data: ServerData) {

    /** An answer: HTTP status, body (a ByteArray when it has its own [contentType], else JSON) and response headers. */
    class Answer(val status: Int, val body: Any?, val contentType: String? = null, val headers: Map<String, String> = emptyMap())

    private val random = SecureRandom()
    private val signingKey = ByteArray(32).also(random::nextBytes)
    private val sessions = mutableMapOf<String, Instant>()

    private val oneId get() = data.obj("oneid.json")

    /** A new STAT session, its cookie for [host] (the request's Host header: name or name:port). */
    @Synchronized
    fun exchange(host: String?, now: Instant): Answer {
        val stat = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(24).also(random::nextBytes))
        sessions[stat] = now.plusSeconds((oneId["accessTokenSeconds"] as Number).toLong())
        val domain = host.orEmpty().substringBefore(':').ifEmpty { "localhost" }
        return Answer(200, emptyMap<String, Any?>(), headers = mapOf("Set-Cookie" to "STAT=$stat; Domain=$domain; Path=/; HttpOnly"))
    }

    @Synchronized
    fun image(stat: String?, width: String?, now: Instant): Answer {
        if (!valid(stat, now)) return Answer(401, error("no valid STAT session"))
        val pixels = width?.toIntOrNull()?.takeIf { it in 1..MAX_WIDTH } ?: return Answer(400, error("width is no number from 1 to $MAX_WIDTH: $width"))
        return Answer(200, png(pixels, profile()), contentType = "image/png")
    }

    @Synchronized
    fun googleWallet(stat: String?, now: Instant): Answer {
        if (!valid(stat, now)) return Answer(401, error("no valid STAT session"))
        val profile = profile()
        val number = profile["loyaltyCardNumber"] as String
        val issuer = "replacementserver"
        val claims = mapOf(
            "iss" to issuer,
            "aud" to "google",
            "typ" to "savetowallet",
            "iat" to now.epochSecond,
            "payload" to mapOf(
                "loyaltyObjects" to listOf(
                    mapOf(
                        "id" to "$issuer.$number",
                        "classId" to "$issuer.servicecard-${profile["membershipStatus"]}",
                        "state" to "ACTIVE",
                        "accountId" to number,
                        "accountName" to "${profile["firstName"]} ${profile["lastName"]}",
                        "barcode" to mapOf("type" to "QR_CODE", "value" to number),
                    )
                )
            ),
        )
        val unsigned = base64Url(data.toJson(mapOf("alg" to "HS256", "typ" to "JWT"))) + "." + base64Url(data.toJson(claims))
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(signingKey, "HmacSHA256")) }
        val signature = Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(unsigned.toByteArray(Charsets.US_ASCII)))
        return Answer(200, mapOf("jsonWebToken" to "$unsigned.$signature"))
    }

    private fun valid(stat: String?, now: Instant): Boolean = sessions[stat.orEmpty()]?.isAfter(now) == true

    private fun profile(): Map<*, *> = (oneId["customer"] as Map<*, *>)["profile"] as Map<*, *>

    /** The card, [width] wide in the proportions of a payment card: the status' colour, a darker band, the number's bars. */
    private fun png(width: Int, profile: Map<*, *>): ByteArray {
        val height = maxOf(1, width * 54 / 86)
        val background = STATUS_COLOURS[profile["membershipStatus"]] ?: STATUS_COLOURS.getValue("BASE")
        val band = background.let { ((it shr 16 and 0xFF) / 2 shl 16) or ((it shr 8 and 0xFF) / 2 shl 8) or ((it and 0xFF) / 2) }
        // The number as bars: per digit a bar one to three units wide and a gap of one unit, between quiet zones.
        val bars = (profile["loyaltyCardNumber"] as String).filter(Char::isDigit).flatMap { digit -> List(1 + (digit - '0') % 3) { true } + false }
        val unit = maxOf(1, width * 8 / 10 / maxOf(1, bars.size))
        val barsLeft = (width - unit * bars.size) / 2
        val barsTop = height * 6 / 10
        val barsBottom = height * 85 / 100
        val rows = ByteArrayOutputStream()
        for (y in 0 until height) {
            rows.write(0) // filter: none
            for (x in 0 until width) {
                val bar = (x - barsLeft).let { it >= 0 && it / unit < bars.size && bars[it / unit] } && y in barsTop until barsBottom
                val colour = when {
                    bar -> 0x000000
                    y in barsTop - height / 20 until barsBottom + height / 20 && x in barsLeft - unit * 2 until width - barsLeft + unit * 2 -> 0xFFFFFF
                    y in height / 8 until height / 4 -> band
                    else -> background
                }
                rows.write(colour shr 16 and 0xFF)
                rows.write(colour shr 8 and 0xFF)
                rows.write(colour and 0xFF)
            }
        }
        val compressed = ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(rows.toByteArray()) } }.toByteArray()
        val header = ByteArrayOutputStream().apply {
            writeInt(width); writeInt(height)
            write(8) // bit depth
            write(2) // colour type: RGB
            write(0); write(0); write(0) // compression, filter, no interlace
        }.toByteArray()
        return ByteArrayOutputStream().apply {
            write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 0x0D, 0x0A, 0x1A, 0x0A))
            chunk("IHDR", header)
            chunk("IDAT", compressed)
            chunk("IEND", ByteArray(0))
        }.toByteArray()
    }

    private fun ByteArrayOutputStream.chunk(type: String, content: ByteArray) {
        val typeBytes = type.toByteArray(Charsets.US_ASCII)
        writeInt(content.size)
        write(typeBytes)
        write(content)
        writeInt(CRC32().apply { update(typeBytes); update(content) }.value.toInt())
    }

    private fun ByteArrayOutputStream.writeInt(value: Int) {
        write(value ushr 24 and 0xFF); write(value ushr 16 and 0xFF); write(value ushr 8 and 0xFF); write(value and 0xFF)
    }

    private fun base64Url(text: String) = Base64.getUrlEncoder().withoutPadding().encodeToString(text.toByteArray(Charsets.UTF_8))

    private fun error(message: String) = mapOf("error" to message)

    private companion object {
        const val MAX_WIDTH = 2000

        /** The card's colour (RGB) by membership status; others the base card's. */
        val STATUS_COLOURS = mapOf("FTL" to 0x8A939B, "SEN" to 0xB8962E, "HON" to 0x1A1A1A, "BASE" to 0x0A1D3D)
    }
}
