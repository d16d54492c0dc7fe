/*
 * Checks FlightDataParser's two entry points. getFlightFromNotification reads the flight key from
 * the data map, and parseFlightKey splits a slash-separated key into airline, number, date and
 * airports.
 */
package com.ixlelia.lhgroupapp.notification.domain

import app.booking3.FlightNumber
import org.joda.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

/** The "flight" key of a push message names the flight every flight notification is looked up by. */
class FlightDataParserTest {

    private val parser = FlightDataParser()

    @Test
    fun flightKeyGivesAirlineNumberDateAndRoute() {
        val flightId = parser.getFlightFromNotification(mapOf("flight" to "LH/400/2026-12-15/FRA/JFK")).blockingGet()

        assertEquals(FlightNumber("LH", "400"), flightId.flightNumber)
        assertEquals(LocalDate(2026, 12, 15), flightId.flightDate)
        assertEquals("FRA", flightId.departureAirportIataCode)
        assertEquals("JFK", flightId.arrivalAirportIataCode)
    }

    /**
     * A missing key throws InvalidFlightData from the call itself, not as an error of the returned
     * Single.
     */
    @Test(expected = NotificationError.InvalidFlightData::class)
    fun messageWithoutFlightKeyIsInvalid() {
        parser.getFlightFromNotification(mapOf("type" to "GATE_CHANGE"))
    }

    @Test
    fun keyOfAnotherShapeFailsTheSingle() {
        // A key of another shape, by contrast, fails inside the Single rather than throwing.
        parser.parseFlightKey("LH400 FRA-JFK").test().assertError(NotificationError.InvalidFlightData::class.java)
    }
}
