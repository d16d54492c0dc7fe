/*
 * Holds a passenger's first and last name, with value equality over both names and a text form
 * that hides them unless AppConfig.isDebug is true.
 */
package brasaren.model

import app.booking.AppConfig
import app.booking3.Passenger

class BrasaRenItemUiModel(
    val firstName: String,
    val lastName: String
) {

    /**
     * Copies only the two name fields from a Passenger.
     */
    constructor(passenger: Passenger) : this(passenger.firstName, passenger.lastName)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrasaRenItemUiModel) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }

    /**
     * When AppConfig.isDebug is false, fixed block characters replace both names so printed models
     * don't show them.
     */
    override fun toString(): String =
        if (AppConfig.isDebug) "BrasaRenItemUiModel(firstName='$firstName', lastName='$lastName')"
        else "BrasaRenItemUiModel(firstName='█████', lastName='█████')"

}
