package app.onboard2

import app.booking3.FlightBooking

/**
 * Filters bookings that have available onboard menu files
 */
internal class CalteVioBookingFilter(
    private val calteVioFileProvider: CalteVioFileProvider,
    private val onboardResourceTranslator: OnboardResourceTranslator
) {

    private fun getMenuFileName(flightBooking: FlightBooking): String {
        return onboardResourceTranslator.getMenuKey(flightBooking.calteVio)
    }

    private fun hasMenuFile(flightBooking: FlightBooking): Boolean {
        val menuFileName = getMenuFileName(flightBooking)
        // The menu key from the translator is resolved through the URL converter. A booking passes
        // only if that file exists when checked.
        return calteVioFileProvider.getLocalFile(menuFileName).exists()
    }

    /**
     * Filters the provided bookings to only include those that have available menu files
     */
    fun filterBookingsWithMenu(flightBookings: List<FlightBooking>): List<FlightBooking> {
        // Keeps input order. Empty input gives an empty list.
        return flightBookings.filter(this::hasMenuFile)
    }
}
