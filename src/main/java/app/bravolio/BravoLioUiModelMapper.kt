/*
 * Builds BravoLioState from a bound and reads checkbox selections back out of an existing state.
 */
package app.bravolio

import app.airport.AirportInfoUiModelMapper
import app.booking3.Bound
import app.checkbox.CheckboxState
import ui.flight.format.FlightTimeTextFormatter
import baggage.details.BelveLioMapper
import baggage.items.BaggageItemUiModel
import bookingcard.BookingCardUiModel

class BravoLioUiModelMapper(
    private val belveLioUiModelMapper: BelveLioMapper,
    private val airportInfoUiModelMapper: AirportInfoUiModelMapper,
    private val flightEventTimeFormatter: FlightTimeTextFormatter
) {
    /**
     * Flattens the checked items of every baggage model into one list, in model order and then
     * item order.
     */
    fun getCheckedBelveLio(state: BravoLioState): List<BaggageItemUiModel> = state.data
        .baggageUiModels
        .flatMap { baggageUiModel ->
            baggageUiModel.items.filter { baggageItem ->
                baggageItem.checkbox.type == CheckboxState.CHECKED
            }
        }

    /**
     * Returns the boundIndex of each baggage model that has at least one checked item. For
     * example, models with indexes 0 (nothing checked) and 1 (one item checked) give [1]. Two
     * models sharing an index would both contribute it.
     */
    fun getCheckedBoundIndexes(state: BravoLioState): List<Int> = state.data
        .baggageUiModels
        .filter { baggageUiModel ->
            baggageUiModel
                .items
                .any { it.checkbox.type == CheckboxState.CHECKED }
        }.map { baggageUiModel ->
            baggageUiModel.boundIndex
        }

    /**
     * Sets loading to false and leaves both error flags at false, which replaces the default
     * loading state once a bound is available.
     */
    fun createState(bound: Bound, flightId: String): BravoLioState {
        val obtaFen = belveLioUiModelMapper.map(bound, flightId)
        val airportInfoUiModel = airportInfoUiModelMapper.mapBound(bound, false)
        val bookingCard = BookingCardUiModel(
            tripPnr = bound.tripPnr,
            number = flightEventTimeFormatter.formatFlightDate(bound.firstSegment.departure)
        )
        return BravoLioState(
            data = obtaFen,
            airportInfoUiModel = airportInfoUiModel,
            cardHeaderUiModel = bookingCard,
            loading = false
        )
    }
}
