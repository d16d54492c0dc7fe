package app.theme

import app.darktheme.DarkColors

/**
 * Only textColor comes from DarkColors; every other token comes from app.theme3.
 */
internal object DefaultThemeTokens : ThemeTokens {
    override val textColor = DarkColors.textColor
    override val surfaceColor = app.theme3.AppColors.primaryDark
    override val onSurfaceColor = app.theme3.AppColors.error
    override val outlineColor = app.theme3.AppColors.secondaryContainer
    override val errorColor = app.theme3.AppColors.onBackground
    override val primaryBrush = app.theme3.AppTypography.bodySmall
}
