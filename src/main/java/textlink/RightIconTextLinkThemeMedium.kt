/*
 * Medium right-icon theme: bodyMedium text, 24dp icon, no side gap.
 */
package textlink

import ui.theme.AppTypography

internal class RightIconTextLinkThemeMedium : RightIconTextLinkTheme(AppTypography.bodyMedium)
