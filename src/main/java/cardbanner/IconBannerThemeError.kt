/*
 * Error banner: onErrorContainer background, with the icon and message text both in onError.
 */
package cardbanner

import app.resource.DrawableIds
import designsystem.theme.onError
import designsystem.theme.onErrorContainer

internal object IconBannerThemeError : IconBannerTheme(
    icon = DrawableIds.iconError,
    backgroundColor = onErrorContainer,
    iconColor = onError,
    messageTextColor = onError)
