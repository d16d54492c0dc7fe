/*
 * Alert banner: surfaceVariant background, with the background colour used for both the icon and
 * the message text.
 */
package cardbanner

import app.calvizo.ColorPalette
import app.resource.DrawableIds

internal object TextBannerThemeAlert : TextBannerTheme(
    icon = DrawableIds.iconAlert,
    backgroundColor = ColorPalette.surfaceVariant,
    iconColor = ColorPalette.background,
    messageTextColor = ColorPalette.background)
