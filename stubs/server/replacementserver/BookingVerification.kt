package replacementserver

import java.security.MessageDigest

/**
 * The booking verification of the replacement back end (standing in for the airline's bis service, see
 * [ReplacementServer]; core/api/auth/pnr/verification BookingVerificationService, the PNR sign-in): a booking of
 * bookings.json whose code and one passenger's first and last name match the credentials (PnrCredentials, letter case
 * aside) is verified; its answer (BookingVerificationResponse) carries the credentials as the booking holds them and
 * a hash the server derives from them.
 */
class BookingVerification(private val data: ServerData) {

    /** The verified booking for [credentials] (bookingCode, firstName, lastName), or null when no booking matches. */
    fun verify(credentials: Map<String, Any?>): Map<String, Any?>? {
        val code = (credentials["bookingCode"] as String?)?.trim().orEmpty()
        val firstName = (credentials["firstName"] as String?)?.trim().orEmpty()
        val lastName = (credentials["lastName"] as String?)?.trim().orEmpty()
        val bookings = (data.obj("bookings.json")["bookings"] as List<*>).map { it as Map<*, *> }
        bookings.filter { (it["pnr"] as String).equals(code, ignoreCase = true) }.forEach { booking ->
            val passenger = (booking["passengers"] as List<*>).map { it as Map<*, *> }.firstOrNull {
                (it["firstName"] as String).equals(firstName, ignoreCase = true) &&
                    (it["lastName"] as String).equals(lastName, ignoreCase = true)
            }
            if (passenger != null) {
                val pnr = booking["pnr"] as String
                return mapOf(
                    "bookingCode" to pnr,
                    "firstName" to passenger["firstName"],
                    "lastName" to passenger["lastName"],
                    "hash" to hash("$pnr|${passenger["firstName"]}|${passenger["lastName"]}"),
                )
            }
        }
        return null
    }

    private fun hash(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.uppercase().toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
