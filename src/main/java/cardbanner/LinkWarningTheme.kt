package cardbanner

import app.resource.DrawableIds
import ui.theme.ThemeColors

/**
 * The lx warning banner, tinted tertiary.
 */
internal object LinkWarningTheme : TitleBannerBase(
    tintColor = ThemeColors.tertiary,
    radius = DrawableIds.iconWarning)
