package app.theme

import app.calvizo.ColorPalette
import app.calvizo.TextStyles

/**
 * All tokens come from app.calvizo, including a display-size text style for primaryBrush.
 */
internal object CoolThemeTokens : ThemeTokens {
    override val textColor = ColorPalette.tertiaryFixed
    override val surfaceColor = ColorPalette.backgroundAlt
    override val onSurfaceColor = ColorPalette.primaryFixedDim
    override val outlineColor = ColorPalette.tertiaryContainerTone
    override val errorColor = ColorPalette.errorTone
    override val primaryBrush = TextStyles.displayMediumEmphasis
}
