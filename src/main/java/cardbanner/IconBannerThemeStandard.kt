/*
 * Standard banner: onSecondaryContainer background, with onPrimaryContainer for both the icon and
 * the message text.
 */
package cardbanner

import app.resource.DrawableIds
import designsystem.theme.onPrimaryContainer
import designsystem.theme.onSecondaryContainer

internal object IconBannerThemeStandard : IconBannerTheme(
    icon = DrawableIds.iconStandard,
    backgroundColor = onSecondaryContainer,
    iconColor = onPrimaryContainer,
    messageTextColor = onPrimaryContainer)
