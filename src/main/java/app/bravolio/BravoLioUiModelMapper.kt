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
     * Flattens the checked items of all bounds in bound order. Unchecked items are dropped.
     */
    fun getCheckedBelveLio(state: State): List<BaggageItemUiModel> = state.data
        .baggageUiModels
        .flatMap { baggageUiModel ->
            baggageUiModel.items.filter { baggageItem ->
                baggageItem.checkbox.state == CheckboxState.CHECKED
            }
        }

    /**
     * Gives the boundIndex of each bound with at least one checked item. A bound with several
     * checked items appears once.
     */
    fun getCheckedBoundIndexes(state: State): List<Int> = state.data
        .baggageUiModels
        .filter { baggageUiModel ->
            baggageUiModel
                .items
                .any { it.checkbox.state == CheckboxState.CHECKED }
        }.map { baggageUiModel ->
            baggageUiModel.boundIndex
        }

    fun createState(bound: Bound, flightId: String): State {
        val obtaFen = belveLioUiModelMapper.map(bound, flightId)
        val airportInfoUiModel = airportInfoUiModelMapper.mapBound(bound, false)
        val bookingCard = BookingCardUiModel(
            reference = bound.tripPnr,
            eventDate = flightEventTimeFormatter.formatFlightDate(bound.firstSegment.departureDate)
        )
        // loading becomes false because the bound is already mapped. Both error flags keep their
        // false defaults.
        return State(
            data = obtaFen,
            airportInfoUiModel = airportInfoUiModel,
            cardHeaderUiModel = bookingCard,
            loading = false
        )
    }
}
