/*
 * Per-leg adapter data: the leg card, that leg's passengers, and whether to show the
 * manage-booking button.
 */
package flight.details.ui

import booking2.BoundVisibility
import passengers.PassengerUiModel

data class FlightDetailsLegAdapterUiModel(
    val legCardUiModel: FlightDetailsLegCardUiModel,
    val passengersUiModel: List<PassengerUiModel>,
    val showManageMyBookingButton: Boolean
) {
    private val passengerCount = passengersUiModel.size

    val legName: String
        get() = legCardUiModel.flightUiModel.flightId

    /**
     * An index outside passengersUiModel yields HIDDEN rather than an exception.
     */
    fun getPassengerVisibility(passengerId: Int): BoundVisibility =
        passengersUiModel.getOrNull(passengerId)
            ?.boundVisibility
            ?: BoundVisibility.HIDDEN
}
