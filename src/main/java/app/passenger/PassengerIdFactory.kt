/*
 * Builds a PassengerSectionItemId from a passenger's index and names, which
 * PassengerSectionItemFactory then hashes into the item identifier.
 */
package app.passenger

import passengers.PassengerSectionItemId
import passengers.PassengerUiModel

class PassengerIdFactory {
    fun createPassengerId(model: PassengerUiModel) =
        PassengerSectionItemId(
            index = model.passengerIndex,
            firstName = model.firstName,
            lastName = model.lastName
        )
}
