package replacementserver

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime

/**
 * The booking service of the replacement back end (standing in for the airline's bis service, see
 * [ReplacementServer]): the trips of the bookings in bookings.json, their bounds dated a number of days from today
 * with the flights of the schedule ([FlightSchedule]), in the shape of the app's BookingResponse
 * (core/api/booking).
 */
class Bookings(private val data: ServerData, private val flights: FlightSchedule) {

    private val menus = OnboardMenus(data)

    /**
     * The trips of the requested bookings (PnrBookingsRequest: bookingCode, lastName): a booking whose code and one
     * passenger's last name match is a trip, any other comes back as an error of its booking code. A flight's onboard
     * menu is addressed on this server, [base].
     */
    fun tripsOf(requested: List<Map<*, *>>, now: Instant, base: String): Map<String, Any?> {
        val bookings = (data.obj("bookings.json")["bookings"] as List<*>).map { it as Map<*, *> }
        val trips = mutableListOf<Map<String, Any?>>()
        val errors = mutableListOf<Map<String, Any?>>()
        requested.forEach { asked ->
            val code = asked["bookingCode"] as String? ?: ""
            val booking = bookings.firstOrNull { booking ->
                (booking["pnr"] as String).equals(code, ignoreCase = true) && passengers(booking).any {
                    (it["lastName"] as String).equals(asked["lastName"] as String?, ignoreCase = true)
                }
            }
            if (booking == null) {
                errors += mapOf("pnr" to code, "statusCode" to 404, "name" to "BOOKING_NOT_FOUND")
            } else {
                trips += trip(booking, now, base)
                // A booking the back end reads only in part (syncError: statusCode, name) comes back as its trip and as an error of its booking code.
                (booking["syncError"] as Map<*, *>?)?.let { errors += mapOf("pnr" to code, "statusCode" to it["statusCode"], "name" to it["name"]) }
            }
        }
        return mapOf("trips" to trips, "errors" to errors)
    }

    /**
     * The vouchers of the flights of booking [pnr] (a flight's voucher in bookings.json: category, monetaryValue,
     * currency), in the shape of the app's VoucherResponse (core/repository/voucher); none for an unknown booking or
     * one not created on [created] (a day's leeway for the app's time zone).
     */
    fun vouchersOf(pnr: String, created: LocalDate, now: Instant): List<Map<String, Any?>> {
        val booking = (data.obj("bookings.json")["bookings"] as List<*>).map { it as Map<*, *> }
            .firstOrNull { (it["pnr"] as String).equals(pnr, ignoreCase = true) } ?: return emptyList()
        val createdOn = LocalDate.ofInstant(now, ZoneOffset.UTC).minusDays((booking["createdDaysAgo"] as Number).toLong())
        if (Math.abs(createdOn.toEpochDay() - created.toEpochDay()) > 1) return emptyList()
        return (booking["bounds"] as List<*>).flatMap { (it as Map<*, *>)["flights"] as List<*> }.map { it as Map<*, *> }
            .mapNotNull { leg ->
                (leg["voucher"] as Map<*, *>?)?.let { voucher ->
                    mapOf(
                        "voucherType" to mapOf("monetaryValue" to voucher["monetaryValue"], "currency" to voucher["currency"]),
                        "flight" to mapOf("pnrAddress" to booking["pnr"], "flightNumber" to "${leg["airline"]}${leg["number"]}"),
                    )
                }
            }
    }

    private fun passengers(booking: Map<*, *>) = (booking["passengers"] as List<*>).map { it as Map<*, *> }

    private fun trip(booking: Map<*, *>, now: Instant, base: String): Map<String, Any?> {
        val today = LocalDate.ofInstant(now, ZoneOffset.UTC)
        val created = ZonedDateTime.ofInstant(now, ZoneOffset.UTC).minusDays((booking["createdDaysAgo"] as Number).toLong())
        return mapOf(
            "pnr" to booking["pnr"],
            "pnrCreationDate" to created.withNano(0).toOffsetDateTime().toString(),
            "isGroupBooking" to booking["isGroupBooking"],
            "bounds" to (booking["bounds"] as List<*>).map { it as Map<*, *> }.map { bound ->
                val day = today.plusDays((bound["inDays"] as Number).toLong())
                val legs = (bound["flights"] as List<*>).map { it as Map<*, *> }.map { leg ->
                    flights.byNumber(leg["airline"] as String, leg["number"] as String, day, now).firstOrNull()
                        ?: throw IllegalStateException("no flight ${leg["airline"]}${leg["number"]} on $day in flights.json")
                }
                val length = Duration.between(
                    ZonedDateTime.parse(departureTime(legs.first()), FlightSchedule.TIME),
                    ZonedDateTime.parse(arrivalTime(legs.last()), FlightSchedule.TIME),
                )
                mapOf(
                    "duration" to length.toString(),
                    "durationSeconds" to length.seconds,
                    // A flight's disruption as bookings.json gives it (irregEvent: status, linkId), as the back end reports it;
                    // its onboard menu (onboardMenu: a menu of onboardmenus.json) as the onboardDelight; its last process event (processStatus).
                    "flights" to legs.zip(bound["flights"] as List<*>).map { (leg, asked) ->
                        bookedFlight(booking, leg) + ("irregEvent" to (asked as Map<*, *>)["irregEvent"]) + ("onboardDelight" to menus.delight(asked["onboardMenu"] as String?, base)) +
                            ("voucher" to (asked["voucher"] as Map<*, *>?)?.let { mapOf("category" to it["category"]) }) + ("processStatus" to asked["processStatus"])
                    },
                    "bravoLioReportingAvailable" to (bound["bravoLioReportingAvailable"] == true),
                )
            },
        )
    }

    /** A flight of the schedule with the booking's passengers on it, their seats and bag tags for that flight. */
    private fun bookedFlight(booking: Map<*, *>, flight: Map<String, Any?>): Map<String, Any?> {
        val airline = (flight["marketingAirline"] as Map<*, *>)["iataCode"]
        val flightName = "$airline${flight["marketingNumber"]}"
        return flight + mapOf(
            "amadeusFlightId" to "${booking["pnr"]}-$flightName-${flight["date"]}",
            "ixbeRio" to emptyMap<String, Any?>(),
            "passengers" to passengers(booking).map { passenger ->
                passenger.filterKeys { it != "seats" && it != "bagTags" } + ("seat" to (passenger["seats"] as Map<*, *>?)?.get(flightName)) +
                    ("bagTags" to (passenger["bagTags"] as Map<*, *>?)?.get(flightName))
            },
        )
    }

    private fun departureTime(flight: Map<String, Any?>) = (flight["departure"] as Map<*, *>)["scheduledTime"] as String

    private fun arrivalTime(flight: Map<String, Any?>) = (flight["arrival"] as Map<*, *>)["scheduledTime"] as String
}
