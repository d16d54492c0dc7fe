package app.boardingpass4

import app.booking3.FlightBooking
import app.booking3.BoardingPass

/**
 * Computes a [BookingSummary] from the check-in status of the bookings.
 *
 * If no booking is checked in, we return the number of boarding passes
 * that match a booked flight.
 */
class BookingSummaryCalculator {

    fun buildSummary(
            bookings: List<FlightBooking>,
            mbps: List<BoardingPass>
    ): BookingSummary {
        val checkedInFlightsCount =
                bookings.count { it.checkInStatus() != FlightBooking.CheckInStatus.NONE }
        // Checked-in bookings take precedence; boarding passes are counted only when no booking is
        // checked in.
        if (checkedInFlightsCount > 0) {
            return BookingSummary.Count(checkedInFlightsCount)
        }

        val flightKeys = bookings.map { it.flight.marketingFlightNumber }
        // Counts boarding passes whose flight number is a booked flight's.
        val checkInedFlightCount = mbps.count { flightKeys.contains(it.iataCodeFlightNumber) }
        return when {
            checkInedFlightCount > 0 -> BookingSummary.Count(checkInedFlightCount)
            else -> BookingSummary.None
        }
    }
}
