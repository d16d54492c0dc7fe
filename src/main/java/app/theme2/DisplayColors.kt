package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Colors that tell on-time apart from delayed status.
 */
data class DisplayColors(
    val onTime: Color,
    val delayed: Color,
)
