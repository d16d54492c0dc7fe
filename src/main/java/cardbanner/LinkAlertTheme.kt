package cardbanner

import app.resource.DrawableIds
import ui.theme.ThemeColors

/**
 * The lx alert banner, tinted error.
 */
internal object LinkAlertTheme : TitleBannerBase(
    tintColor = ThemeColors.error,
    radius = DrawableIds.iconAlert)
