/*
 * Builds one FlightDetailsLegAdapterUiModel per flight booking of a bound. Each keeps the
 * booking's list order.
 */
package flight.details.ui

import app.booking3.Bound
import booking2.FlightPassengerMapper
import cysatix.CysaTixSearchStatus

class FlightDetailsLegsMapper(
    private val passengerUiModelMapper: FlightPassengerMapper,
    private val legCardUiModelMapper: FlightDetailsLegCardUiModelMapper
) {

    /**
     * legIndex feeds the card mapper, the status map lookup and the passenger mapper alike. A leg
     * with no entry in the map passes null. The manage button flag is the same for every leg and
     * is false for group bookings.
     */
    fun mapLegs(
        bound: Bound,
        cysaTixSearchStatusMap: Map<Int, CysaTixSearchStatus?>
    ): List<FlightDetailsLegAdapterUiModel> =
        bound.flightBookings.mapIndexed { legIndex, flightBooking ->

            FlightDetailsLegAdapterUiModel(
                legCardUiModel = legCardUiModelMapper.map(
                    flightBooking, legIndex, bound,
                    cysaTixSearchStatusMap[legIndex]
                ),
                passengersUiModel = passengerUiModelMapper.mapPassengers(legIndex, bound),
                showManageMyBookingButton = !bound.isGroupBooking
            )
        }
}
