/*
 * Parses a flight key of five slash-separated parts into a FlightId, either from a raw key or from
 * the "flight" entry of a notification payload. Parsing runs inside Single.fromCallable. A key
 * that does not match the pattern fails the Single with InvalidFlightData, and a date Joda cannot
 * parse fails it with Joda's parse exception.
 */
package com.ixlelia.lhgroupapp.notification.domain

import io.reactivex.rxjava3.core.Single
import app.booking3.FlightNumber
import com.ixlelia.lhgroupapp.notification.domain.NotificationError.InvalidFlightData
import flight.model.FlightId
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class FlightDataParser() {
    fun parseFlightKey(flightKey: String): Single<FlightId> {
        return Single.fromCallable {
            parseFlight(flightKey)
        }
    }

    fun getFlightFromNotification(notificationData: Map<String, String>): Single<FlightId> {
        // A missing "flight" key throws straight from this method, not from inside Single.fromCallable.
        val flightKey = notificationData["flight"] ?: throw InvalidFlightData()
        return parseFlightKey(flightKey)
    }

    private fun parseFlight(flightKey: String): FlightId {
        val parts = flightPattern.extractFlightParts(flightKey)
        if (parts.isEmpty()) throw InvalidFlightData()

        // For a key like AB/123/<date>/ABC/XYZ the groups are airline AB, number 123, the date
        // text, departure ABC and arrival XYZ.
        val (airlineIata, number, dateText, departureAirportIataCode, arrivalAirportIataCode) = parts
        val flightNumber = FlightNumber(airlineIata, number)
        val date = dateFormatter.parseLocalDate(dateText)

        return FlightId(
            flightNumber = flightNumber,
            flightDate = date,
            departureAirportIataCode = departureAirportIataCode,
            arrivalAirportIataCode = arrivalAirportIataCode,
        )
    }

    private fun Regex.extractFlightParts(input: String): List<String> {
        // find matches anywhere in the input, so text around the key is ignored; no match gives an
        // empty list.
        return find(input)?.destructured?.toList()?.takeIf { it.size == 5 } ?: emptyList()
    }

    companion object {
        private val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        private val flightPattern: Regex = Regex("([A-Z0-9]{2})/(\\d{1,4})/(\\d{4}-\\d{2}-\\d{1,2})/([A-Z]{3})/([A-Z]{3})")
    }
}
