/*
 * Maps each of the four checkbox states to one color, so the row can look up its text color by
 * state.
 */
package app.checkbox

import androidx.compose.ui.graphics.Color

open class CheckboxColors(
    defaultColor: Color,
    error: Color,
    checked: Color,
    disabled: Color
) {
    val colors = mapOf(
        CheckboxState.DEFAULT to defaultColor,
        CheckboxState.ERROR to error,
        CheckboxState.CHECKED to checked,
        CheckboxState.DISABLED to disabled
    )
}
