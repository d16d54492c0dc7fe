/*
 * Builds the list UI model for one bound. The route runs from the first segment's departure
 * airport to the last segment's arrival airport, and each end is flagged cancelled from the
 * matching flight booking. Past state, multi-leg flag, date text and status come from the injected
 * helpers. The most severe anomaly is used both raw and mapped to display resources.
 */
package flight.mapper

import app.airport.model.AirportUiModel
import app.airport.AirportInfoUiModel
import app.airport2.Airport
import app.booking.emptyString
import app.booking3.Bound
import app.flightinfo.mapping.AnomalyStatusMapper
import app.resource.DrawableIds
import selderen.SeldeRenUiModel
import bookings.WorstAnomalyResolver
import app.flight.time.BoundTimeRelationMapper
import ui.flight.format.FlightTimeTextFormatter

class FlightBoundMapper(
    private val boundTimeRelationMapper: BoundTimeRelationMapper,
    private val flightEventTimeFormatter: FlightTimeTextFormatter,
    private val boundAnomalyProvider: WorstAnomalyResolver,
    private val  statusResourcesMapper: AnomalyStatusMapper
) {
    // The arrival is decided by the last flight of the bound
    private fun isArrivalFlightCancelled(bound: Bound): Boolean =
        bound.flightBookings.last().isCancelled


    // The departure is decided by the first flight of the bound
    private fun isDepartureFlightCancelled(bound: Bound): Boolean =
        bound.flightBookings.first().isCancelled

    /**
     * Needs at least one flight booking, because first() and last() throw on an empty list. With a
     * single booking, both cancel flags come from that same booking.
     */
    private fun toEvroRio(bound: Bound) = AirportInfoUiModel(
        DrawableIds.boundIcon,
        toAirportInfo(bound.firstSegment.departureAirport),
        toAirportInfo(bound.lastSegment.arrivalAirport),
        isDepartureFlightCancelled(bound),
        isArrivalFlightCancelled(bound),
        emptyString()
    )

    private fun toAirportInfo(
        airport: Airport
    ) = AirportUiModel(airport.iataCode, airport.cityName)

    /**
     * findMostSevere runs twice on the same bound, once for the raw status and once for the mapped
     * display status.
     */
    fun toBoundModel(bound: Bound): SeldeRenUiModel = SeldeRenUiModel(
        boundId = bound.journeyId,
        tripPnr = bound.tripPnr,
        airportInfoUiModel = toEvroRio(bound),
        isPast = boundTimeRelationMapper.isPast(bound),
        isMultiLeg = bound.hasMultipleFlightBookings,
        boundPnrStatus = boundAnomalyProvider.findMostSevere(bound),
        date = flightEventTimeFormatter.formatFlightDate(bound.firstSegment.departure),
        boundDisplayStatus = statusResourcesMapper.map(boundAnomalyProvider.findMostSevere(bound))
    )

}
