/*
 * Bundles seat-change inputs, with the PNR and names wrapped in MaskedValue. hashKey turns the
 * data-class hashCode into a string, so it depends on the hashCode of MaskedValue and of the list,
 * and unequal params can share a key.
 */
package app.award.upgrade

import app.masking.MaskedValue
import kotlinx.collections.immutable.ImmutableList

data class SeatChangeSduiParams (
    val pnr: MaskedValue<String>,
    val firstName: MaskedValue<String>,
    val lastName: MaskedValue<String>,
    val amadeusFlightIds: ImmutableList<String>
) {

    /**
     * Wraps each plain string in a new MaskedValue and passes the flight id list through as given.
     */
    constructor (
        pnr: String,
        firstName: String,
        lastName: String,
        amadeusFlightIds: ImmutableList<String>
    ) : this(
        pnr = MaskedValue(pnr),
        firstName = MaskedValue(firstName),
        lastName = MaskedValue(lastName),
        amadeusFlightIds = amadeusFlightIds
    )

    // Key derived from the data class hash of all parameters
    fun hashKey(): String = this.hashCode().toString()
}
