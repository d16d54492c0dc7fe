/*
 * Medium large-icon theme: textLinkMedium text with the base's 24dp left icon.
 */
package textlink

import designsystem.theme.textLinkMedium

internal class LargeRightIconTextLinkThemeMedium : LargeRightIconTextLinkTheme(textLinkMedium)
