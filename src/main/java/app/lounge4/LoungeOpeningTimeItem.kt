/*
 * Value type for one opening-hours row: a title and whether the lounge is open now. Equality and
 * hashing use both fields, so two rows with the same title but different open flags are not equal.
 */
package app.lounge4

class LoungeOpeningTimeItem(val title: String, val isCurrentlyOpen: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoungeOpeningTimeItem) return false

        if (title != other.title) return false
        if (isCurrentlyOpen != other.isCurrentlyOpen) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + isCurrentlyOpen.hashCode()
        return result
    }

    override fun toString(): String {
        return "LoungeOpeningTimeItem(title=$title, isCurrentlyOpen=$isCurrentlyOpen)"
    }
}
