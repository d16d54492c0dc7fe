/*
 * Standard banner: onPrimaryContainerTone background, with primaryFixed for both the icon and the
 * message text.
 */
package cardbanner

import app.calvizo.ColorPalette
import app.resource.DrawableIds

internal object TextBannerThemeStandard : TextBannerTheme(
    icon = DrawableIds.iconStandard,
    backgroundColor = ColorPalette.onPrimaryContainerTone,
    iconColor = ColorPalette.primaryFixed,
    messageTextColor = ColorPalette.primaryFixed)
