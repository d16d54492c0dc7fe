/*
 * Extra-small right-icon theme: labelMedium text, 24dp icon, no side gap.
 */
package textlink

import ui.theme.AppTypography

internal class RightIconTextLinkThemeExtraSmall : RightIconTextLinkTheme(AppTypography.labelMedium)
