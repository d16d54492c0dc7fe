/*
 * Holds four TextSize values for body text and treats them as a value, so two separately built
 * Body instances with the same sizes compare, hash and print alike.
 */
package `in`

class Body (
    private val bodyLRegular: TextSize,
    val bodyLBold: TextSize,
    val bodyMRegular: TextSize,
    val bodySRegular: TextSize,
) {
    /**
     * Equality covers all four sizes, including the private bodyLRegular, so two Body values with matching
     * public sizes can still differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Body) return false

        if (bodyLRegular != other.bodyLRegular) return false
        if (bodyLBold != other.bodyLBold) return false
        if (bodyMRegular != other.bodyMRegular) return false
        if (bodySRegular != other.bodySRegular) return false

        return true
    }

    /**
     * Folds the four sizes in the same order that equals checks them, multiplying by 31 before
     * each add, so equal Body values always hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = bodyLRegular.hashCode()
        result = 31 * result + bodyLBold.hashCode()
        result = 31 * result + bodyMRegular.hashCode()
        result = 31 * result + bodySRegular.hashCode()
        return result
    }

    override fun toString(): String {
        return "Body(bodyLRegular=$bodyLRegular, bodyLBold=$bodyLBold, bodyMRegular=$bodyMRegular, bodySRegular=$bodySRegular)"
    }
}
