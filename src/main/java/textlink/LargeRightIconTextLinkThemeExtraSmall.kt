/*
 * Extra-small large-icon theme: labelMedium text with the base's 24dp left icon.
 */
package textlink

import designsystem.theme.labelMedium

internal class LargeRightIconTextLinkThemeExtraSmall : LargeRightIconTextLinkTheme(labelMedium)
