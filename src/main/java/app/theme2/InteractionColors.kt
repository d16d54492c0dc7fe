package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Interaction colors, most with a pressed variant.
 */
data class InteractionColors(
    val primary: Color,
    val onPrimaryPressed: Color,
    val primaryOn: Color,
    val primaryOnPressed50: Color,
    val linkOnPressedContrast: Color,
    val contrast: Color,
    val highlightPrimary: Color,
    val highlightPrimaryOn: Color,
    val disabled: Color,
    val disabledOnPressed: Color,
    val error: Color,
    val errorOnPressed: Color,
)
