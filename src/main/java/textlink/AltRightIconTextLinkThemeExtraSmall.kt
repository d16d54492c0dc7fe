/*
 * Extra-small alternate right-icon theme: headlineSmall text, 24dp icon, right side.
 */
package textlink

import app.calvizo.TextStyles

internal class AltRightIconTextLinkThemeExtraSmall : AltRightIconTextLinkTheme(TextStyles.headlineSmall)
