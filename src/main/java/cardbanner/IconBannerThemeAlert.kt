/*
 * Alert banner for this flavor: tertiary background, with secondaryContainer for both the icon and
 * the message text.
 */
package cardbanner

import app.resource.DrawableIds
import designsystem.theme.secondaryContainer
import designsystem.theme.tertiary

internal object IconBannerThemeAlert : IconBannerTheme(
    icon = DrawableIds.iconAlert,
    backgroundColor = tertiary,
    iconColor = secondaryContainer,
    messageTextColor = secondaryContainer)
