/*
 * Info banner: errorTone background with a backgroundAlt foreground, the same colours as
 * TextBannerThemeWarning.
 */
package cardbanner

import app.calvizo.ColorPalette
import app.resource.DrawableIds

internal object TextBannerThemeInfo : TextBannerTheme(
    icon = DrawableIds.iconInfo,
    backgroundColor = ColorPalette.errorTone,
    iconColor = ColorPalette.backgroundAlt,
    messageTextColor = ColorPalette.backgroundAlt)
