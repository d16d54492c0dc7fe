/*
 * Turns a Bound into a FlightDetailsGridUiModel. It copies the ids, bookings and fast lane
 * straight from the bound, builds per-leg adapter models through FlightDetailsLegsMapper, and
 * builds airport models through LegGridItemMapper.
 */
package flight.details.ui

import app.booking3.Bound
import cysatix.CysaTixSearchStatus
import legs.ui.LegGridItemMapper

class FlightDetailsGridMapper constructor(
    private val legsMapper: FlightDetailsLegsMapper,
    private val airportUiModelMapper: LegGridItemMapper
) {

    /**
     * The search status map is keyed by leg index, meaning a booking's position in
     * bound.flightBookings.
     */
    fun map(
        bound: Bound,
        cysaTixSearchStatusList: Map<Int, CysaTixSearchStatus?>
    ) = FlightDetailsGridUiModel(
        boundId = bound.journeyId,
        tripPnr = bound.tripPnr,
        flightsBookings = bound.flightBookings,
        flightAdapterUiModels = legsMapper.mapLegs(bound, cysaTixSearchStatusList),
        airportsUiModel = airportUiModelMapper.mapLegs(bound),
        fastLane = bound.fastLane
    )
}
