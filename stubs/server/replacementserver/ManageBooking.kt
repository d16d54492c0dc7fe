package replacementserver

/**
 * The web site's manage-booking page of the replacement back end (standing in for the airline's booking web pages,
 * see [ReplacementServer]; the app's booking.lookup.ManageBookingRequestRepositoryImpl asks for it): GET
 * /web/booking/manage?pnr=..&lastName=.. shows the booking of bookings.json with that code (and, when a last name is
 * given, a passenger of that name; letter case aside): its passengers and flights. Like the booking pages it posts its
 * messages to the app's `groupapp` bridge (app.managebooking.ManageBookingWebBridge): the page shown on loading, the
 * flow's end on "Done"; null for no such booking.
 */
class ManageBooking(private val data: ServerData) {

    fun page(query: Map<String, String>): String? {
        val pnr = query["pnr"].orEmpty()
        val lastName = query["lastName"]
        val booking = (data.obj("bookings.json")["bookings"] as List<*>).map { it as Map<*, *> }.firstOrNull { booking ->
            (booking["pnr"] as String).equals(pnr, ignoreCase = true) && (lastName == null ||
                (booking["passengers"] as List<*>).any { ((it as Map<*, *>)["lastName"] as String).equals(lastName, ignoreCase = true) })
        } ?: return null
        val passengers = (booking["passengers"] as List<*>).map { it as Map<*, *> }.joinToString("") { "<li>${it["firstName"]} ${it["lastName"]}</li>" }
        val flights = (booking["bounds"] as List<*>).flatMap { ((it as Map<*, *>)["flights"] as List<*>).map { f -> f as Map<*, *> } }
            .joinToString("") { "<li>${it["airline"]}${it["number"]}</li>" }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Manage booking</title></head><body>\n" +
            "<h1>Manage booking ${booking["pnr"]}</h1>\n<ul class=\"passengers\">$passengers</ul>\n<ul class=\"flights\">$flights</ul>\n" +
            "<button id=\"done\" data-message='{\"type\":\"RefXFlowEnd\"}'>Done</button>\n<script>\n" +
            "document.querySelectorAll('[data-message]').forEach(function (b) { b.onclick = function () { groupapp.postMessage(b.dataset.message) } })\n" +
            "groupapp.postMessage('{\"type\":\"RefXPageChange\",\"screenName\":\"Manage Booking Overview\"}')\n</script>\n</body></html>\n"
    }
}
