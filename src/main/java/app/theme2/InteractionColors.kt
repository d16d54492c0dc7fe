package app.theme2

import androidx.compose.ui.graphics.Color

/**
 * Primary, secondary and interaction colors each have a hover variant; some also have inverted
 * forms.
 */
data class InteractionColors(
    val primary: Color,
    val primaryHover: Color,
    val secondary: Color,
    val secondaryHover: Color,
    val interaction: Color,
    val interactionHover: Color,
    val selection: Color,
    val focus: Color,
    val interactionInverted: Color,
    val interactionHoverInverted: Color,
    val selectionInverted: Color,
    val focusInverted: Color,
)
