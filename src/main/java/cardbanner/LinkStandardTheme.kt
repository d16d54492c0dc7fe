package cardbanner

import app.resource.DrawableIds
import ui.theme.ThemeColors

/**
 * The lx standard banner, tinted onSurface.
 */
internal object LinkStandardTheme : TitleBannerBase(
    tintColor = ThemeColors.onSurface,
    radius = DrawableIds.iconStandard)
