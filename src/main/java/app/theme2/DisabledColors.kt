package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Disabled-state colors, with a separate pair for inverted backgrounds.
 */
data class DisabledColors(
    val background: Color,
    val foreground: Color,
    val backgroundInverted: Color,
    val foregroundInverted: Color,
)
