/*
 * Info banner: it uses the same colours as IconBannerThemeWarning, errorContainer and error, and
 * only the icon differs.
 */
package cardbanner

import app.resource.DrawableIds
import designsystem.theme.error
import designsystem.theme.errorContainer

internal object IconBannerThemeInfo : IconBannerTheme(
    icon = DrawableIds.iconInfo,
    backgroundColor = errorContainer,
    iconColor = error,
    messageTextColor = error)
