package app.boardingpass

import org.joda.time.LocalDate

/**
 * A boarding pass became available: the flight (number, destination name and code, date) and
 * the booking and passenger it belongs to.
 */
data class BoardingPassInsertEvent(
    val flightNumber: String,
    val destination: String,
    val destinationCode: String,
    val date: LocalDate,
    val bookingReference: String,
    val passengerName: String,
) : BoardingPassEvent()
