/*
 * Holds a first and last name with value equality over both fields. `toString` shows the names
 * only in debug builds and a masked form otherwise.
 */
package app.pnr

import app.booking.AppConfig

class RecentPnrData(val firstName: String, val lastName: String) {

    override fun toString(): String {
       // Outside debug builds the names never appear in the string, for example in logs.
       return if (AppConfig.isDebug) {
            "RecentPnrData(firstName=$firstName, lastName=$lastName)"
        } else {
            "RecentPnrData(firstName=█████, lastName=█████)"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentPnrData) return false

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both names in the usual 31-multiplier way, so equal objects get equal hash
        // codes, as `equals` requires.
        var result = firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        return result
    }
}
