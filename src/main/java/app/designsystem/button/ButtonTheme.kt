/*
 * Holds the colors, border and text-case settings for one button style; disabled text color
 * defaults to the enabled one, and the border defaults to zero width and transparent.
 */
package app.designsystem.button

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Suppress("LongParameterList")
open class ButtonTheme(
    val backgroundColor: Color,
    val backgroundColorDisabled: Color,
    val textColor: Color,
    val textColorDisabled: Color = textColor,
    val uppercase: Boolean = false,
    val borderWidth: Dp = 0.dp,
    val borderColor: Color = Color.Transparent,
    val borderColorDisabled: Color = Color.Transparent
)
