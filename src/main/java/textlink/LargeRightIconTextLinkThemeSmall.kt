/*
 * Small large-icon theme: bodySmall text with the base's 24dp left icon.
 */
package textlink

import designsystem.theme.bodySmall

internal class LargeRightIconTextLinkThemeSmall : LargeRightIconTextLinkTheme(bodySmall)
