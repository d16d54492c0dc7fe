package app.theme

/**
 * All tokens come from ui.theme.ThemeColors and AppTypography; none are shared with LhColors.
 */
internal object HighContrastThemeTokens : ThemeTokens {
    override val textColor = ui.theme.ThemeColors.onErrorContainer
    override val surfaceColor = ui.theme.ThemeColors.onPrimaryContainer
    override val onSurfaceColor = ui.theme.ThemeColors.onError
    override val outlineColor = ui.theme.ThemeColors.secondary
    override val errorColor = ui.theme.ThemeColors.onSurface
    override val primaryBrush = ui.theme.AppTypography.headlineLarge
}
