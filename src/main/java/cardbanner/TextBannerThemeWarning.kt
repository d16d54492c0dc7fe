/*
 * Warning banner: errorTone and backgroundAlt, shared with TextBannerThemeInfo, so only the icon
 * tells them apart.
 */
package cardbanner

import app.calvizo.ColorPalette
import app.resource.DrawableIds

internal object TextBannerThemeWarning : TextBannerTheme(
    icon = DrawableIds.iconWarning,
    backgroundColor = ColorPalette.errorTone,
    iconColor = ColorPalette.backgroundAlt,
    messageTextColor = ColorPalette.backgroundAlt)
