/*
 * Copies the passenger's name, seat and place in the list unchanged into the row model and derives
 * its accessibility texts from them: one label naming the passenger and seat, wrapped in a text
 * for the row's position, then paired with the expand or collapse text.
 */
package passengers

import app.welnerio.WelneRioText

/** Builds a passenger row's model; its accessibility text names the passenger and seat, and the row's place among the passengers. */
class PassengerSectionUiModelMapper {

    fun map(model: PassengerUiModel): PassengerSectionUiModel {
        // A blank or null seat is dropped before joining, so "Anna Berg" with seat "12C" gives
        // "Anna Berg 12C", and with seat " " gives just "Anna Berg".
        val label = listOfNotNull("${model.firstName} ${model.lastName}", model.seat?.takeIf { it.isNotBlank() }).joinToString(" ")
        // The single-passenger case is checked first, so a lone passenger at index 0 gets
        // SinglePassenger rather than FirstPassenger.
        val position = when {
            model.passengersCount == 1 -> WelneRioText.SinglePassenger(label)
            // The position is passed 1-based: passengerIndex 0 of 3 passengers gives
            // FirstPassenger(1, 3, label); every later index, the last one included, takes the
            // MiddlePassenger branch.
            model.passengerIndex == 0 -> WelneRioText.FirstPassenger(model.passengerIndex + 1, model.passengersCount, label)
            else -> WelneRioText.MiddlePassenger(label)
        }
        return PassengerSectionUiModel(
            firstName = model.firstName,
            lastName = model.lastName,
            seat = model.seat,
            passengerIndex = model.passengerIndex,
            passengersCount = model.passengersCount,
            accessibility = PassengerSectionUiModel.Accessibility(
                contentDescription = listOf(position, WelneRioText.IfExpanded),
                ifExpandedContentDescription = listOf(position, WelneRioText.IfNotExpanded),
                ifExpandedCustomActionLabel = WelneRioText.IfExpanded,
                ifNotExpandedCustomActionLabel = WelneRioText.IfNotExpanded,
            ),
        )
    }
}
