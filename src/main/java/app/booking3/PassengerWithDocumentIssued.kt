/*
 * Identifies a passenger by PNR and name and carries two mutable flags, wasMbpChecked and
 * wasCkiStatusChecked. Both flags default to false and change only through their setters. Equality
 * and hashing include the flags, so two instances compare equal only while their current flag
 * values match.
 */
package app.booking3

import app.booking.AppConfig

class PassengerWithDocumentIssued(
    val pnr: String,
    val firstName: String,
    val lastName: String,
    private var wasMbpChecked: Boolean = false,
    private var wasCkiStatusChecked: Boolean = false
) {
    fun isCkiStatusChecked() = wasCkiStatusChecked

    fun isMbpChecked() = wasMbpChecked

    /**
     * Because equals and hashCode read both flags, calling either setter changes the hash, so an
     * instance stored in a hash set or used as a map key would no longer be found.
     */
    fun setCkiStatusChecked(wasCkiStatusChecked: Boolean) {
        this.wasCkiStatusChecked = wasCkiStatusChecked
    }

    fun setMbpChecked(wasMbpChecked: Boolean) {
        this.wasMbpChecked = wasMbpChecked
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PassengerWithDocumentIssued) return false

        if (pnr != other.pnr) return false
        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (wasMbpChecked != other.wasMbpChecked) return false
        if (wasCkiStatusChecked != other.wasCkiStatusChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = pnr.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + wasMbpChecked.hashCode()
        result = 31 * result + wasCkiStatusChecked.hashCode()
        return result
    }

    /**
     * pnr and names are replaced by a fixed string outside debug builds; both flags are shown in
     * either form.
     */
    override fun toString(): String {
        return if (AppConfig.isDebug())
            "PassengerWithDocumentIssued(pnr=$pnr, firstName=$firstName, lastName=$lastName, wasMbpChecked=$wasMbpChecked, wasCkiChecked=$wasCkiStatusChecked)"
        else
            "PassengerWithDocumentIssued(pnr=█████, firstName=█████, lastName=█████, wasMbpChecked=$wasMbpChecked, wasCkiChecked=$wasCkiStatusChecked)"
    }


}
