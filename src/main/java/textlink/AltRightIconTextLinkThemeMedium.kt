/*
 * Medium alternate right-icon theme: bodySmall text, 24dp icon on the right.
 */
package textlink

import app.calvizo.TextStyles

internal class AltRightIconTextLinkThemeMedium : AltRightIconTextLinkTheme(TextStyles.bodySmall)
