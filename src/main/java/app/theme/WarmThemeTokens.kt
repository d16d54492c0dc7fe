package app.theme

/**
 * All tokens come from designsystem.theme, mostly its inverse colors and its outline.
 */
internal object WarmThemeTokens : ThemeTokens {
    override val textColor = designsystem.theme.inverseOnSurface
    override val surfaceColor = designsystem.theme.inverseSurface
    override val onSurfaceColor = designsystem.theme.inversePrimary
    override val outlineColor = designsystem.theme.outline
    override val errorColor = designsystem.theme.errorContainer
    override val primaryBrush = designsystem.theme.bodySmall
}
