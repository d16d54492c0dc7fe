package `in`

import androidx.compose.ui.text.TextStyle

class Headline(
    private val displayL: TextStyle,
    private val displayM: TextStyle,
    private val displayS: TextStyle,
    private val headingXXL: TextStyle,
    private val headingXL: WeightedText,
    private val headingL: WeightedText,
    val headingM: WeightedText,
    val headingS: WeightedText,
    private val headingXS: WeightedText,
) {
    /**
     * Checks all nine styles, private ones included. WeightedText does not override equals, so
     * heading entries match only by reference unless a subclass overrides it.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Headline) return false

        if (displayL != other.displayL) return false
        if (displayM != other.displayM) return false
        if (displayS != other.displayS) return false
        if (headingXXL != other.headingXXL) return false
        if (headingXL != other.headingXL) return false
        if (headingL != other.headingL) return false
        if (headingM != other.headingM) return false
        if (headingS != other.headingS) return false
        if (headingXS != other.headingXS) return false

        return true
    }

    /**
     * Combines the fields in the same order equals checks them, so equal headlines always produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = displayL.hashCode()
        result = 31 * result + displayM.hashCode()
        result = 31 * result + displayS.hashCode()
        result = 31 * result + headingXXL.hashCode()
        result = 31 * result + headingXL.hashCode()
        result = 31 * result + headingL.hashCode()
        result = 31 * result + headingM.hashCode()
        result = 31 * result + headingS.hashCode()
        result = 31 * result + headingXS.hashCode()
        return result
    }

    override fun toString(): String {
        return "Headline(displayL=$displayL, displayM=$displayM, displayS=$displayS, headingXXL=$headingXXL, headingXL=$headingXL, headingL=$headingL, headingM=$headingM, headingS=$headingS, headingXS=$headingXS)"
    }
}
