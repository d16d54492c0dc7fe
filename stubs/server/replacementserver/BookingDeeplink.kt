package replacementserver

import java.net.URLEncoder
import java.time.Instant
import java.time.LocalDate

/**
 * The booking deep-link service and the web booking's availability page of the replacement back end (standing in
 * for the airline's booking service and its booking web pages, see [ReplacementServer]; bookingapi
 * BookingDeeplinkService, app.drademex.DradeMexRepositoryImpl):
 * - [resolve]: a flight search (DradeMexRequest: market, language, legs, passengers, cabin, promo code, currency)
 *   becomes the address of this server's availability page for it, opened inside the app (DradeMexResponse).
 * - [destinationFinder]: the destination finder page, whose booking requests the app posts to the availability page.
 * - [availability]: that page, the offers of the schedule ([FlightSchedule]) for each leg on its day. Like the
 *   booking pages it posts its messages to the app's `groupapp` bridge (app.bookingresult.RefXWebMessageHandler):
 *   the page shown on loading, the basket no longer empty on selecting an offer, the flow's end on "New search".
 */
class BookingDeeplink(private val flights: FlightSchedule) {

    private companion object {
        /** Posts each button's data-message on a click, and the page shown once loaded. */
        const val MESSAGES_SCRIPT = "<script>\n" +
            "document.querySelectorAll('[data-message]').forEach(function (b) { b.onclick = function () { groupapp.postMessage(b.dataset.message) } })\n" +
            "groupapp.postMessage('{\"type\":\"RefXPageChange\",\"screenName\":\"Flex Pricer Premium Outbound Page\"}')\n</script>\n"
    }

    /** The DradeMexResponse for the search in [body], or null when it has no legs. */
    fun resolve(body: Map<String, Any?>, base: String): Map<String, Any?>? {
        val legs = (body["flights"] as List<*>?)?.map { it as Map<*, *> }.orEmpty()
        if (legs.isEmpty()) return null
        val query = legs.indices.flatMap { i -> listOf("origin", "destination", "date").map { "$it$i" to legs[i][it] } } +
            listOf("adults", "children", "infants", "cabin", "market", "language", "promoCode", "currency").map { it to body[it] }
        val parameters = query.filter { it.second != null }.joinToString("&") { (name, value) ->
            name + "=" + URLEncoder.encode(value.toString().removeSuffix(".0"), "UTF-8")
        }
        return mapOf("url" to "$base/web/booking/availability?$parameters", "openInternal" to true)
    }

    /**
     * The destination finder page (app.webviewconfig.WebViewNorriNoConfig): the destinations the schedule
     * serves from OriginCode (every origin without one) within a week of [now], each with its first day. Choosing one
     * posts the page's booking request (a NorriNoBookingRequest: the availability page as target, the leg, the
     * passengers and the cabin (Cabin) as its parameters) to the app's `groupapp` bridge.
     */
    fun destinationFinder(query: Map<String, String>, base: String, now: Instant): String {
        val start = java.time.LocalDateTime.ofInstant(now, java.time.ZoneOffset.UTC)
        val offers = flights.departing(query["OriginCode"], null, start, start.plusDays(7), now)
            .map { flight -> listOf("departure", "arrival").map { flight[it] as Map<*, *> } }
            .map { (departure, arrival) -> Triple((departure["airport"] as Map<*, *>)["iataCode"], (arrival["airport"] as Map<*, *>)["iataCode"], departure["scheduledTime"].toString().take(10)) }
            .distinctBy { it.first to it.second }
        val rows = offers.joinToString("\n") { (origin, destination, date) ->
            val parameters = listOf("origin0" to origin, "destination0" to destination, "date0" to date, "adults" to 1, "cabin" to (query["Cabin"] ?: "E"))
                .joinToString(",") { (key, value) -> "{\"key\":\"$key\",\"values\":[\"$value\"]}" }
            "<li class=\"destination\">$origin - $destination <button data-message='{\"type\":\"NorriNoBookingRequest\"," +
                "\"targetURL\":\"$base/web/booking/availability\",\"parameters\":[$parameters]}'>Book from $date</button></li>"
        }
        val list = if (offers.isEmpty()) "<p class=\"no-destinations\">No destinations</p>" else "<ul>\n$rows\n</ul>"
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Destinations</title></head><body>\n<h2>Destinations</h2>\n$list\n" +
            "<script>\ndocument.querySelectorAll('[data-message]').forEach(function (b) { b.onclick = function () { groupapp.postMessage(b.dataset.message) } })\n</script>\n</body></html>\n"
    }

    /** The availability page for the legs in [query] (origin0, destination0, date0 (yyyy-MM-dd), origin1, ...). */
    fun availability(query: Map<String, String>, now: Instant): String {
        val origins = generateSequence(0) { it + 1 }.map { query["origin$it"] }.takeWhile { it != null }.map { it!! }.toList()
        val destinations = origins.indices.map { query["destination$it"].orEmpty() }
        val dates = origins.indices.map { LocalDate.parse(query["date$it"]) }
        val sections = origins.indices.joinToString("\n") { i ->
            val offers = flights.departing(origins[i], destinations[i], dates[i].atStartOfDay(), dates[i].plusDays(1).atStartOfDay().minusNanos(1), now)
            val rows = offers.joinToString("\n") { flight ->
                val departure = flight["departure"] as Map<*, *>
                val arrival = flight["arrival"] as Map<*, *>
                val airline = (flight["marketingAirline"] as Map<*, *>)["iataCode"]
                "<li class=\"offer\">$airline ${flight["marketingNumber"]} ${departure["scheduledTime"]} - ${arrival["scheduledTime"]}" +
                    " <button data-message='{\"type\":\"RefXBasketChanged\",\"isEmpty\":false}'>Select</button></li>"
            }
            "<h2>${origins[i]} - ${destinations[i]}, ${dates[i]}</h2>\n" + if (offers.isEmpty()) "<p class=\"no-offers\">No flights</p>" else "<ul>\n$rows\n</ul>"
        }
        return "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Availability</title></head><body>\n$sections\n" +
            "<button id=\"new-search\" data-message='{\"type\":\"RefXFlowEnd\"}'>New search</button>\n" + MESSAGES_SCRIPT + "</body></html>\n"
    }
}
