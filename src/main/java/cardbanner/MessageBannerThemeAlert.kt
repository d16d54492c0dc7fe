/*
 * Alert banner: errorContainer icon colour on the shared default background.
 */
package cardbanner

import app.resource.DrawableIds
import app.theme3.AppColors

internal object MessageBannerThemeAlert : MessageBannerTheme(
    iconColor = AppColors.errorContainer,
    icon = DrawableIds.iconAlert)
