/*
 * Wraps two button TextStyle values and compares, hashes and prints them as a value, field by
 * field.
 */
package `in`

import androidx.compose.ui.text.TextStyle

class Button2(
    private val buttonActivateMedium: TextStyle,
    private val buttonActivateSmall: TextStyle,
) {
    /**
     * Equal only when both styles are equal by TextStyle's own equality; the identity check first
     * skips the field comparisons when both sides are the same instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Button2) return false

        if (buttonActivateMedium != other.buttonActivateMedium) return false
        if (buttonActivateSmall != other.buttonActivateSmall) return false

        return true
    }

    /**
     * Mixes buttonActivateMedium then buttonActivateSmall with multiplier 31, the same fields equals compares, so equal
     * buttons always hash alike.
     */
    override fun hashCode(): Int {
        var result = buttonActivateMedium.hashCode()
        result = 31 * result + buttonActivateSmall.hashCode()
        return result
    }

    override fun toString(): String {
        return "Button2(buttonActivateMedium=$buttonActivateMedium, buttonActivateSmall=$buttonActivateSmall)"
    }
}
