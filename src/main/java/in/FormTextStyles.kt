/*
 * Derives four private styles from one TextStyle at construction: weight W400, the hover
 * decoration, weight W700, and weight W700 with the hover decoration.
 */
package `in`

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

class FormTextStyles(
    textStyle: TextStyle,
    hoverTextDecoration: TextDecoration,
) {
    private val regularStyle = textStyle.copy(
        fontWeight = FontWeight.W400,
    )

    private val hoverStyle = textStyle.copy(
        textDecoration = hoverTextDecoration,
    )

    private val boldStyle = textStyle.copy(
        fontWeight = FontWeight.W700,
    )

    /**
     * Copied from boldStyle rather than textStyle, so it keeps the W700 weight and adds the
     * decoration on top.
     */
    private val hoverBoldStyle = boldStyle.copy(
        textDecoration = hoverTextDecoration,
    )
}
