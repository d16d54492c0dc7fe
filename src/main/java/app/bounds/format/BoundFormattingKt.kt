/*
 * Extension helpers that turn a FlightBooking's first booking reference and flight data into
 * display strings, mostly through a DateTimeFormatter2. Each helper reads the booking directly and
 * keeps no state.
 */
package app.bounds.format

import app.booking3.FlightBooking
import format.DateTimeFormatter2

/**
 * Returns null instead of formatting when the reference has no local date-time.
 */
public fun FlightBooking.formatLocalDateTimeOrNull(
    dateTimeFormatter: DateTimeFormatter2
): String? = flight.firstBookingRef.localDateTime?.let { dateTimeFormatter.formatDate(it) }

/**
 * Formats dateTime, whereas formatTime and formatDate below use departureDateTime.
 */
public fun FlightBooking.formatDateTime(
    dateTimeFormatter: DateTimeFormatter2
): String = dateTimeFormatter.formatDate(flight.firstBookingRef.dateTime)

/**
 * Yields an empty string when flightContext is false; otherwise it yields the text form of the
 * W-flag check.
 */
public fun FlightBooking.describeFlightContext(
    flightContext: Boolean
): String =
    if (flightContext) flight.hasAnyFlightWithWFlag().toString()
    else ""

/**
 * Null unless flightContext is set and the flight reports details. By contrast,
 * describeFlightContext returns an empty string.
 */
public fun FlightBooking.describeFlightIfAvailable(
    flightContext: Boolean
): String? =
    if (flightContext && flight.hasDetails) flight.details.toString()
    else null

public fun FlightBooking.formatTime(
    dateTimeFormatter: DateTimeFormatter2
): String = dateTimeFormatter.formatTime(
    flight.firstBookingRef.departureDateTime
)

public fun FlightBooking.formatDate(
    dateTimeFormatter: DateTimeFormatter2
): String = dateTimeFormatter.formatDate(flight.firstBookingRef.departureDateTime)

public fun FlightBooking.hasDepartureFlag(): Boolean =
    flight.firstBookingRef.departureFlag
