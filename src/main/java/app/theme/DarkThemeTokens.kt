package app.theme

import app.darktheme.DarkColors
import app.darktheme.DarkTypography

/**
 * Every token comes from DarkColors or DarkTypography, so textColor matches DefaultThemeTokens.
 */
internal object DarkThemeTokens : ThemeTokens {
    override val textColor = DarkColors.textColor
    override val surfaceColor = DarkColors.surfaceColor
    override val onSurfaceColor = DarkColors.onSurfaceColor
    override val outlineColor = DarkColors.outlineColor
    override val errorColor = DarkColors.errorColor
    override val primaryBrush = DarkTypography.primaryBrush
}
