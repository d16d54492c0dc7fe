/*
 * Holds one part's colors for each state plus the cursor, with defaults that chain from earlier
 * parameters. focused and readOnly fall back to defaultColor; errorFocused, errorFilled and
 * errorReadOnly fall back to errorDefault; errorCursor falls back to cursor. errorDefault and
 * cursor themselves default to Color.Unspecified. Because each default is read when the
 * constructor runs, passing only errorDefault = X gives all four error colors the value X. equals,
 * hashCode and toString cover the same ten fields.
 */
package app.textarea.theme

import androidx.compose.ui.graphics.Color

/**
 * Colors of one text area part for its default, error, disabled, focused, filled and read-only
 * states, and for the cursor.
 */
class TextAreaStateColor(val defaultColor: Color, val errorDefault: Color = Color.Unspecified, val disabledDefault: Color, val focused: Color = defaultColor, val errorFocused: Color = errorDefault, val errorFilled: Color = errorDefault, val readOnly: Color = defaultColor, val errorReadOnly: Color = errorDefault, val cursor: Color = Color.Unspecified, val errorCursor: Color = cursor) {

    /**
     * Two instances are equal only when all ten colors match; the identity check just skips the
     * field comparison for the same instance.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other is TextAreaStateColor && this.defaultColor == other.defaultColor && this.errorDefault == other.errorDefault &&
                this.disabledDefault == other.disabledDefault &&
                this.focused == other.focused && this.errorFocused == other.errorFocused &&
                this.errorFilled == other.errorFilled &&
                this.readOnly == other.readOnly && this.errorReadOnly == other.errorReadOnly &&
                this.cursor == other.cursor &&
                this.errorCursor == other.errorCursor
        }
    }

    /**
     * Folds the ten colors in the same order as equals with the multiplier 31, letting Int
     * overflow wrap. With two fields a and b it would be 31 * a.hashCode() + b.hashCode(). Equal
     * instances therefore hash alike.
     */
    override fun hashCode(): Int {
        var result: Int = this.defaultColor.hashCode()
        result = 31 * result + this.errorDefault.hashCode()
        result = 31 * result + this.disabledDefault.hashCode()
        result = 31 * result + this.focused.hashCode()
        result = 31 * result + this.errorFocused.hashCode()
        result = 31 * result + this.errorFilled.hashCode()
        result = 31 * result + this.readOnly.hashCode()
        result = 31 * result + this.errorReadOnly.hashCode()
        result = 31 * result + this.cursor.hashCode()
        result = 31 * result + this.errorCursor.hashCode()
        return result
    }

    /**
     * Lists all ten fields; defaultColor is printed under the key default.
     */
    override fun toString(): String {
        val defaultText: String = this.defaultColor.toString()
        return "TextAreaStateColor(default=" + defaultText + ", errorDefault=" + this.errorDefault.toString() + ", disabledDefault=" + this.disabledDefault.toString() + ", focused=" + this.focused.toString() + ", errorFocused=" + this.errorFocused.toString() + ", errorFilled=" + this.errorFilled.toString() + ", readOnly=" + this.readOnly.toString() + ", errorReadOnly=" + this.errorReadOnly.toString() + ", cursor=" + this.cursor.toString() + ", errorCursor=" + this.errorCursor.toString() + ")"
    }
}
