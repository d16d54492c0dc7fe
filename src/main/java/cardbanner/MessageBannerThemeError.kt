/*
 * Error banner: warning icon colour on the shared default background.
 */
package cardbanner

import app.resource.DrawableIds
import app.theme3.AppColors

internal object MessageBannerThemeError : MessageBannerTheme(
    iconColor = AppColors.warning,
    icon = DrawableIds.iconError)
