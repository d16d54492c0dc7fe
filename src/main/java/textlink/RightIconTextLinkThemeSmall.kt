package textlink

import ui.theme.AppTypography

/**
 * S size uses headlineLarge2 text (the typography's bodySmall) with the shared 24dp icon.
 */
internal class RightIconTextLinkThemeSmall : RightIconTextLinkTheme(AppTypography.headlineLarge2)
