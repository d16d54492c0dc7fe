package cardbanner

import app.resource.DrawableIds
import ui.theme.ThemeColors

/**
 * Fallback of the lx family for unmatched models, tinted error.
 */
internal object LinkDefaultTheme : TitleBannerBase(
    tintColor = ThemeColors.error,
    radius = DrawableIds.iconError)
