package replacementserver

/**
 * The check-in service of the replacement back end (standing in for the airline's cis service, see [ReplacementServer];
 * checkin.CheckInService): for a booking of bookings.json whose code and one passenger's first and last name match the
 * request (CommonCheckInRequest, letter case aside), the address of its check-in page on this server and whether the
 * app opens it itself (CommonCheckInResponse), once one of its bounds departs within checkin.json's "windowDays" from
 * today; else the error body the app reads (CommonCheckInServiceError, 404): CheckInNotPossible for no such booking
 * or passenger, CheckInWindowClosed when no bound is in the window. GET /web/checkin/{pnr}: that check-in page ([page]).
 */
class CheckIn(private val data: ServerData) {

    class Result(val status: Int, val body: Map<String, Any?>)

    fun checkInUrl(request: Map<String, Any?>, base: String): Result {
        val code = (request["bookingCode"] as String?)?.trim().orEmpty()
        val firstName = (request["firstName"] as String?)?.trim().orEmpty()
        val lastName = (request["lastName"] as String?)?.trim().orEmpty()
        val settings = data.obj("checkin.json")
        val booking = (data.obj("bookings.json")["bookings"] as List<*>).map { it as Map<*, *> }.firstOrNull { booking ->
            (booking["pnr"] as String).equals(code, ignoreCase = true) && (booking["passengers"] as List<*>).map { it as Map<*, *> }.any {
                (it["firstName"] as String).equals(firstName, ignoreCase = true) && (it["lastName"] as String).equals(lastName, ignoreCase = true)
            }
        } ?: return Result(404, serviceError("CheckInNotPossible"))
        val window = 0..(settings["windowDays"] as Number).toLong()
        if ((booking["bounds"] as List<*>).none { (((it as Map<*, *>)["inDays"] as Number).toLong()) in window }) {
            return Result(404, serviceError("CheckInWindowClosed"))
        }
        val locale = java.net.URLEncoder.encode((request["locale"] as String?).orEmpty(), "UTF-8")
        return Result(200, mapOf("checkInUrl" to "$base${settings["pagePath"]}/${booking["pnr"]}?locale=$locale", "openInternal" to settings["openInternal"]))
    }

    /** The check-in page of a booking of bookings.json (the address [checkInUrl] names): its passengers and flights; null for none. */
    fun page(pnr: String): String? {
        val booking = (data.obj("bookings.json")["bookings"] as List<*>).map { it as Map<*, *> }.firstOrNull { (it["pnr"] as String).equals(pnr, ignoreCase = true) } ?: return null
        val passengers = (booking["passengers"] as List<*>).map { it as Map<*, *> }.joinToString("") { "<li>${it["firstName"]} ${it["lastName"]}</li>" }
        val flights = (booking["bounds"] as List<*>).flatMap { ((it as Map<*, *>)["flights"] as List<*>).map { f -> f as Map<*, *> } }.joinToString("") { "<li>${it["airline"]}${it["number"]}</li>" }
        return "<html><body><h1>Check-in ${booking["pnr"]}</h1><ul class=\"passengers\">$passengers</ul><ul class=\"flights\">$flights</ul></body></html>"
    }

    private fun serviceError(name: String) = mapOf("name" to name, "statusCode" to 404)
}
