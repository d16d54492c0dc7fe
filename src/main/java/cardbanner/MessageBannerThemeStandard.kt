/*
 * Standard banner: onPrimary icon colour on the shared default background.
 */
package cardbanner

import app.resource.DrawableIds
import app.theme3.AppColors

internal object MessageBannerThemeStandard : MessageBannerTheme(
    iconColor = AppColors.onPrimary,
    icon = DrawableIds.iconStandard)
