/*
 * Holds the state of a single flight status result: one flight card, its booking criteria and a
 * loading flag.
 */
package app.flightstatus2

import app.ui.flightcard.FlightCardUiModel
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

data class FlightStatusSingleResultState(
    val flightCard: FlightCardUiModel,
    val bookingCriteria: BookingCriteria,
    val isLoading: Boolean
)
