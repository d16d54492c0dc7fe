/*
 * Error banner: outlineVariantTone background, with the icon and message text in surfaceContainer.
 */
package cardbanner

import app.calvizo.ColorPalette
import app.resource.DrawableIds

internal object TextBannerThemeError : TextBannerTheme(
    icon = DrawableIds.iconError,
    backgroundColor = ColorPalette.outlineVariantTone,
    iconColor = ColorPalette.surfaceContainer,
    messageTextColor = ColorPalette.surfaceContainer)
