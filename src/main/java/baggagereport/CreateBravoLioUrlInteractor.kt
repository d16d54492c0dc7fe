package baggagereport

import app.staticpages.UrlPaths
import java.net.URLEncoder

/**
 * The address of the web site's delayed baggage report for the checked bags of a flight: the report page, with the
 * flight, the booking code, the bound's index and the bags' tag numbers as its query.
 */
class CreateBravoLioUrlInteractor {
    fun execute(flightId: String, bookingCode: String, boundIndex: Int, bagTags: List<String>): String =
        "${UrlPaths.basePath}/extra-services/baggage/delayed-baggage-report.solo_continue" +
            "?flightId=${encode(flightId)}&bookingCode=${encode(bookingCode)}&boundIndex=$boundIndex" +
            "&bagTags=${encode(bagTags.joinToString(","))}"

    private fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
