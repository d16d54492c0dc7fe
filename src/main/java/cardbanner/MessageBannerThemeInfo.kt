/*
 * Info banner: primaryDark icon colour, the same as MessageBannerThemeWarning apart from the icon.
 */
package cardbanner

import app.resource.DrawableIds
import app.theme3.AppColors

internal object MessageBannerThemeInfo : MessageBannerTheme(
    iconColor = AppColors.primaryDark,
    icon = DrawableIds.iconInfo)
