package app.theme

import lhtheme.LhColors

/**
 * Only textColor comes from LhColors; every other token comes from app.theme3.
 */
internal object DefaultThemeTokens : ThemeTokens {
    override val textColor = LhColors.textPrimary
    override val surfaceColor = app.theme3.AppColors.primaryDark
    override val onSurfaceColor = app.theme3.AppColors.onBackground
    override val outlineColor = app.theme3.AppColors.secondaryContainer
    override val errorColor = app.theme3.AppColors.error
    override val primaryBrush = app.theme3.AppTypography.bodySmall
}
