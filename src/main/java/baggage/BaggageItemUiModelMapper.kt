package baggage

import app.booking3.FlightBooking
import app.checkbox.CheckboxState
import app.checkbox.CheckboxUiModel
import app.flight.status.ConsolidatedBaggageStatus
import baggage.items.BaggageItemUiModel

/**
 * Lists the bags of each flight of a bound, flights without bags left out. A bag's status is the
 * text of its current status.
 */
class BaggageItemUiModelMapper(private val statusDescriptionMapper: ConsolidatedBaggageStatusUserDescriptionMapper) {

    fun map(flightBookings: List<FlightBooking>): List<BaggageUiModel> =
        flightBookings.mapIndexedNotNull { index, booking ->
            val items = booking.passengers.flatMap { passenger ->
                passenger.baggage.orEmpty().map { bag ->
                    BaggageItemUiModel(
                        identifier = bag.identifier,
                        passengerName = "${passenger.firstName} ${passenger.lastName}",
                        status = statusDescriptionMapper.map(ConsolidatedBaggageStatus.SameStatus(bag.currentBaggageStatus)),
                        checkbox = CheckboxUiModel(text = bag.identifier, type = CheckboxState.DEFAULT),
                    )
                }
            }
            if (items.isEmpty()) null else BaggageUiModel(title = booking.flight.number, items = items, boundIndex = index)
        }
}
