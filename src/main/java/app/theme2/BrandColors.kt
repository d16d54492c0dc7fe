package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Four brand shades, reached through DesyColors.brand.
 */
data class BrandColors(
    val primary: Color,
    val secondary: Color,
    val light: Color,
    val dark: Color,
)
