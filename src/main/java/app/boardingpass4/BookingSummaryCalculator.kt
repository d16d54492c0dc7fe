package app.boardingpass4

import app.booking3.FlightBooking
import app.booking3.MobileBoardingPass

/**
 * Computes a [BookingSummary] from the check-in status of the bookings.
 *
 * If no booking is checked in, we return the number of boarding passes
 * that match a booked flight.
 */
class BookingSummaryCalculator {

    fun buildSummary(
            bookings: List<FlightBooking>,
            mbps: List<MobileBoardingPass>
    ): BookingSummary {
        val checkedInFlightsCount =
                bookings.count { it.checkInStatus != FlightBooking.CheckInStatus.NONE }
        // Checked-in bookings take precedence; boarding passes are counted only when no booking is
        // checked in.
        if (checkedInFlightsCount > 0) {
            return BookingSummary.Count(checkedInFlightsCount)
        }

        val flightKeys = bookings.map { it.flight.flightKey().value }
        // Counts boarding passes whose PNR key equals a booked flight key.
        val checkInedFlightCount = mbps.count { flightKeys.contains(it.data.pnrKey()) }
        return when {
            checkInedFlightCount > 0 -> BookingSummary.Count(checkInedFlightCount)
            else -> BookingSummary.None
        }
    }
}
