package alternatetheme

import androidx.compose.ui.text.TextStyle

/**
 * The alternate tokens of the lx flavour (its message center): the text styles of ui.theme's lx type scale.
 */
object AlternateTypography {
    val headlineLarge: TextStyle get() = ui.theme.AppTypography.headlineLarge
    val headlineSmall: TextStyle get() = ui.theme.AppTypography.headlineSmall
    val headlineEmphasized: TextStyle get() = ui.theme.AppTypography.headlineEmphasized
}
