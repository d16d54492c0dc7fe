package textlink

import ui.theme.AppTypography

/**
 * S size uses headlineLarge text with the shared 24dp icon.
 */
internal class RightIconTextLinkThemeSmall : RightIconTextLinkTheme(AppTypography.headlineLarge)
