/*
 * Primary and secondary display colors, held as one palette of AppColors.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

data class DisplayColors(
    val primary: Color,
    val secondary: Color,
)
