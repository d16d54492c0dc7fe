package cardbanner

import app.resource.DrawableIds
import ui.theme.ThemeColors

/**
 * The lx info banner, tinted secondary.
 */
internal object LinkInfoTheme : TitleBannerBase(
    tintColor = ThemeColors.secondary,
    radius = DrawableIds.iconInfo)
