package `in`

import androidx.compose.ui.text.TextStyle

class Button(
    private val medium: TextStyle,
    private val small: TextStyle,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Button) return false

        if (medium != other.medium) return false
        if (small != other.small) return false

        return true
    }

    /**
     * Mixes medium then small with multiplier 31, the same fields equals compares, so equal
     * buttons always hash alike.
     */
    override fun hashCode(): Int {
        var result = medium.hashCode()
        result = 31 * result + small.hashCode()
        return result
    }

    override fun toString(): String {
        return "Button(medium=$medium, small=$small)"
    }
}
