/*
 * Small alternate right-icon theme: displayMediumEmphasis text, 24dp right-side icon.
 */
package textlink

import app.calvizo.TextStyles

internal class AltRightIconTextLinkThemeSmall : AltRightIconTextLinkTheme(TextStyles.displayMediumEmphasis)
