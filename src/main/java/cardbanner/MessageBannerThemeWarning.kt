/*
 * Warning banner: primaryDark icon colour, matching MessageBannerThemeInfo except for the icon.
 */
package cardbanner

import app.resource.DrawableIds
import app.theme3.AppColors

internal object MessageBannerThemeWarning : MessageBannerTheme(
    iconColor = AppColors.primaryDark,
    icon = DrawableIds.iconWarning)
