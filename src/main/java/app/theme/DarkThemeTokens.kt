package app.theme

import lhtheme.DarkTypography
import lhtheme.LhColors

/**
 * Every token comes from LhColors or DarkTypography, so textColor matches DefaultThemeTokens.
 */
internal object DarkThemeTokens : ThemeTokens {
    override val textColor = LhColors.textPrimary
    override val surfaceColor = LhColors.surface
    override val onSurfaceColor = LhColors.onSurface
    override val outlineColor = LhColors.outline
    override val errorColor = LhColors.error
    override val primaryBrush = DarkTypography.bodySmall
}
