package lxtheme

import androidx.compose.ui.text.TextStyle

/**
 * The lx flavour's text styles (ui.theme's type scale) that the flavour theme objects read by name.
 */
object AppTypography {
    val headlineMedium: TextStyle get() = ui.theme.AppTypography.headlineMedium
    val labelMedium: TextStyle get() = ui.theme.AppTypography.labelMedium
}
