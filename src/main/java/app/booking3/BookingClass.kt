/*
 * Holds a booking class as a nullable code and name, and derives a display name, a numeric rank
 * and name-based class checks from them.
 */
package app.booking3

class BookingClass(
    val code: String?,
    val name: String?
) {

    val displayName get() = name.orEmpty()

    /**
     * Only the code sets the rank: the five listed codes give 1 to 5 in the order shown, and null
     * or any other code gives 0, so "C" gives 4.
     */
    val classRank get() = when (code) {
        "X" -> 1
        "M" -> 2
        "E" -> 3
        "C" -> 4
        "F" -> 5
        else -> 0
    }

    /**
     * These checks compare the exact, case-sensitive name, so a null name gives false for each.
     */
    val isBusiness get() = name == "Business"
    val isFirst get() = name == "First"
    val isPremiumEconomy get() = name == "Premium Economy"
    val isFirstClass get() = isFirst
    val isBusinessClass get() = isBusiness

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookingClass) return false
        if (code != other.code) return false
        if (name != other.name) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookingClass(code=$code, name=$name)"
    }

    companion object {
        /**
         * This instance equals any BookingClass built with two nulls, because equals compares both
         * fields.
         */
        val EMPTY = BookingClass(null, null)
    }

}
