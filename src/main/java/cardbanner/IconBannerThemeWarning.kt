/*
 * Warning banner: it shares errorContainer and error with IconBannerThemeInfo and differs only in
 * its icon.
 */
package cardbanner

import app.resource.DrawableIds
import designsystem.theme.error
import designsystem.theme.errorContainer

internal object IconBannerThemeWarning : IconBannerTheme(
    icon = DrawableIds.iconWarning,
    backgroundColor = errorContainer,
    iconColor = error,
    messageTextColor = error)
