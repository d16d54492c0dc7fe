package cardbanner

import app.resource.DrawableIds
import lhtheme.LhColors

/**
 * Fallback of the lh family for unmatched models; icon and message share onErrorContainer.
 */
internal object BaseTheme : IconBannerTheme(
    icon = DrawableIds.iconError,
    backgroundColor = LhColors.errorContainer,
    iconColor = LhColors.onErrorContainer,
    messageTextColor = LhColors.onErrorContainer)
