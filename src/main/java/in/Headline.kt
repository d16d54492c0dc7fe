/*
 * Collects nine heading styles: four plain TextStyles for the largest sizes and five WeightedText
 * values for the smaller ones, each of which offers regular and bold variants. Equality, hashing
 * and printing all walk the same nine fields in declaration order, so adding a field means
 * updating all three methods together. Only headingSBold and headingSRegular are readable from
 * outside.
 */
package `in`

import androidx.compose.ui.text.TextStyle

class Headline(
    private val headingXxxl: TextStyle,
    private val headingXxl: TextStyle,
    private val headingXl: TextStyle,
    private val headingL: TextStyle,
    private val headingMBold: WeightedText,
    private val headingMRegular: WeightedText,
    val headingSBold: WeightedText,
    val headingSRegular: WeightedText,
    private val headingXsRegular: WeightedText,
) {
    /**
     * WeightedText fields are compared with WeightedText's equals, which the class shown does not
     * override, so by default a match needs the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Headline) return false

        if (headingXxxl != other.headingXxxl) return false
        if (headingXxl != other.headingXxl) return false
        if (headingXl != other.headingXl) return false
        if (headingL != other.headingL) return false
        if (headingMBold != other.headingMBold) return false
        if (headingMRegular != other.headingMRegular) return false
        if (headingSBold != other.headingSBold) return false
        if (headingSRegular != other.headingSRegular) return false
        if (headingXsRegular != other.headingXsRegular) return false

        return true
    }

    /**
     * Each step multiplies the running value by 31 before adding the next field, so swapping the
     * values of two fields changes the hash; Int overflow wraps.
     */
    override fun hashCode(): Int {
        var result = headingXxxl.hashCode()
        result = 31 * result + headingXxl.hashCode()
        result = 31 * result + headingXl.hashCode()
        result = 31 * result + headingL.hashCode()
        result = 31 * result + headingMBold.hashCode()
        result = 31 * result + headingMRegular.hashCode()
        result = 31 * result + headingSBold.hashCode()
        result = 31 * result + headingSRegular.hashCode()
        result = 31 * result + headingXsRegular.hashCode()
        return result
    }

    override fun toString(): String {
        return "Headline(headingXxxl=$headingXxxl, headingXxl=$headingXxl, headingXl=$headingXl, headingL=$headingL, headingMBold=$headingMBold, headingMRegular=$headingMRegular, headingSBold=$headingSBold, headingSRegular=$headingSRegular, headingXsRegular=$headingXsRegular)"
    }
}
