/*
 * Grid state for one bound. Lookups by leg index return null when the index is out of range
 * instead of throwing. isEmpty tests equality against a blank EMPTY instance.
 */
package flight.details.ui

import app.booking3.Flight
import app.booking3.FlightBooking
import app.fastlane2.FastLane
import legs.ui.FlightAirportsUiModel

data class FlightDetailsGridUiModel(
    val boundId: String,
    val tripPnr: String,
    val flightsBookings: List<FlightBooking>,
    val flightAdapterUiModels: List<FlightDetailsLegAdapterUiModel>,
    val airportsUiModel: List<FlightAirportsUiModel>,
    val fastLane: FastLane?
) {

    val flightAdapterCount = flightAdapterUiModels.size

    /**
     * legId is a list position. It lines up with getFlightAdapterUiModel because both lists follow
     * the order of flightBookings.
     */
    fun getFlightDetails(legId: Int): Flight? = flightsBookings.getOrNull(legId)?.flight

    fun getFlightAdapterUiModel(legId: Int): FlightDetailsLegAdapterUiModel? =
        flightAdapterUiModels.getOrNull(legId)

    /**
     * Data-class equality is structural, so any instance with blank ids, empty lists and a null
     * fastLane counts as empty.
     */
    internal fun isEmpty() = this == EMPTY

    companion object {
        private val EMPTY = FlightDetailsGridUiModel(
            "", "", emptyList(), emptyList(),
            emptyList(), null
        )
    }
}
