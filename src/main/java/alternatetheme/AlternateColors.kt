package alternatetheme

import androidx.compose.ui.graphics.Color

/**
 * The alternate tokens of the lx flavour (its message center): the colour roles of ui.theme's lx palette.
 */
object AlternateColors {
    val secondary: Color get() = ui.theme.ThemeColors.secondary
}
