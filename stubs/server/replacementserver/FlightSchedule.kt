package replacementserver

import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The flight status service of the replacement back end (standing in for the airline's fss service, see
 * [ReplacementServer]): the daily flights of the schedule in flights.json, dated for the days asked, with times in
 * the zones of their airports (airports.json) and a status computed from the current time and the flight's delay.
 * A flight's previousFlight (its aircraft's inbound flight, which the rotations screen shows) is the last flight of the
 * schedule with the same operating airline and aircraft type to arrive at its departure airport before it departs.
 * Each flight is a map in the shape of the app's FlightStatusFlight (core/api/flightstatus).
 */
class FlightSchedule(private val data: ServerData, private val base: () -> String = { "" }) {

    private class Dated(val plan: Map<*, *>, val departure: ZonedDateTime, val arrival: ZonedDateTime)

    /** The flight of [airline] with [number] that departs on [date] (local time of its departure airport). */
    fun byNumber(airline: String, number: String, date: LocalDate, now: Instant): List<Map<String, Any?>> =
        dated(date, date).filter { it.plan["airline"] == airline && it.plan["number"].toString().trimStart('0') == number.trimStart('0') }
            .map { it.toFlight(now) }

    /** The flights from [from] (null: any) to [to] (null: any) scheduled to depart between [start] and [end], local times. */
    fun departing(from: String?, to: String?, start: LocalDateTime, end: LocalDateTime, now: Instant): List<Map<String, Any?>> =
        dated(start.toLocalDate(), end.toLocalDate())
            .filter { (from == null || it.plan["from"] == from) && (to == null || it.plan["to"] == to) }
            .filter { it.departure.toLocalDateTime() in start..end }
            .sortedBy { it.departure.toInstant() }
            .map { it.toFlight(now) }

    /** The flights to [to] scheduled to arrive between [start] and [end], local times of [to]. */
    fun arriving(to: String, start: LocalDateTime, end: LocalDateTime, now: Instant): List<Map<String, Any?>> =
        dated(start.toLocalDate().minusDays(MAX_DAYS_EN_ROUTE), end.toLocalDate())
            .filter { it.plan["to"] == to && it.arrival.toLocalDateTime() in start..end }
            .sortedBy { it.arrival.toInstant() }
            .map { it.toFlight(now) }

    private fun dated(first: LocalDate, last: LocalDate): List<Dated> {
        val schedule = (data.obj("flights.json")["schedule"] as List<*>).map { it as Map<*, *> }
        return generateSequence(first) { it.plusDays(1) }.takeWhile { !it.isAfter(last) }.flatMap { day ->
            schedule.map { plan ->
                val departure = ZonedDateTime.of(day, LocalTime.parse(plan["departure"] as String), zone(plan["from"] as String))
                val arrivalDay = day.plusDays((plan["arrivalDayOffset"] as Number? ?: 0).toLong())
                val arrival = ZonedDateTime.of(arrivalDay, LocalTime.parse(plan["arrival"] as String), zone(plan["to"] as String))
                Dated(plan, departure, arrival)
            }
        }.toList()
    }

    /** The time zone of an airport of airports.json; UTC for one it does not know. */
    private fun zone(airport: String): ZoneId {
        val airports = (data.obj("airports.json")["airports"] as List<*>).map { it as Map<*, *> }
        val city = airports.firstOrNull { it["code"] == airport }?.get("city") as Map<*, *>?
        return (city?.get("timeZone") as String?)?.let(ZoneId::of) ?: ZoneOffset.UTC
    }

    private fun Dated.toFlight(now: Instant): Map<String, Any?> {
        val delay = Duration.ofMinutes((plan["delayMinutes"] as Number? ?: 0).toLong())
        val bestDeparture = departure.plus(delay)
        val bestArrival = arrival.plus(delay)
        val departed = !now.isBefore(bestDeparture.toInstant())
        val arrived = !now.isBefore(bestArrival.toInstant())
        val punctuality = if (delay.isZero) "On Time" else "Delayed"
        val airline = plan["airline"] as String
        return mapOf(
            "marketingAirline" to mapOf("iataCode" to airline),
            "operatingAirline" to mapOf("iataCode" to (plan["operatingAirline"] ?: airline)),
            "departure" to event(plan["from"], departure, bestDeparture, plan["departureTerminal"], plan["departureGate"], if (departed) "Departed" else punctuality),
            "arrival" to event(plan["to"], arrival, bestArrival, plan["arrivalTerminal"], plan["arrivalGate"], if (arrived) "Arrived" else punctuality),
            "marketingNumber" to plan["number"],
            "operatingNumber" to plan["number"],
            "date" to departure.toLocalDate().toString(),
            "duration" to Duration.between(departure, arrival).toString(),
            "overallStatus" to when {
                arrived -> "Arrived"
                departed -> "Departed"
                else -> punctuality
            },
            "boardingTime" to bestDeparture.minusMinutes(BOARDING_MINUTES).format(TIME),
            "transportationInformation" to plan["transport"],
            "disclaimer" to false,
            // A flight whose plan names an onboard Wi-Fi page links to it on the web site ({server}/web/, StaticPages).
            "onBoardWifiUrl" to (plan["onBoardWifi"] as String?)?.let { "${base()}/web/int/en/$it.solo_continue" },
            "previousFlight" to inbound()?.let {
                mapOf("operatingAirline" to it.operatingAirline(), "operatingNumber" to it.plan["number"], "date" to it.departure.toLocalDate().toString())
            },
        )
    }

    private fun Dated.operatingAirline() = plan["operatingAirline"] ?: plan["airline"]

    private fun Dated.inbound(): Dated? {
        val aircraft = (plan["transport"] as Map<*, *>?)?.get("code") ?: return null
        return dated(departure.toLocalDate().minusDays(MAX_DAYS_EN_ROUTE), departure.toLocalDate())
            .filter { it.plan["to"] == plan["from"] && it.operatingAirline() == operatingAirline() && (it.plan["transport"] as Map<*, *>?)?.get("code") == aircraft }
            .filter { it.arrival.isBefore(departure) }
            .maxByOrNull { it.arrival.toInstant() }
    }

    private fun event(airport: Any?, scheduled: ZonedDateTime, best: ZonedDateTime, terminal: Any?, gate: Any?, status: String) = mapOf(
        "airport" to mapOf("iataCode" to airport),
        "scheduledTime" to scheduled.format(TIME),
        "bestTime" to best.format(TIME),
        "terminal" to terminal,
        "gate" to gate,
        "status" to status,
    )

    companion object {
        /** The app's format of the service's times (flight4.FlightStatusMapper). */
        val TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mmZ")
        private const val BOARDING_MINUTES = 40L
        private const val MAX_DAYS_EN_ROUTE = 2L
    }
}
