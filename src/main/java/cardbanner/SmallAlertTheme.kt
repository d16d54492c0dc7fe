package cardbanner

import app.resource.DrawableIds
import lhtheme.LhColors

/**
 * The lh alert banner: error icon, onErrorContainer message over errorContainer.
 */
internal object SmallAlertTheme : IconBannerTheme(
    icon = DrawableIds.iconAlert,
    backgroundColor = LhColors.errorContainer,
    iconColor = LhColors.error,
    messageTextColor = LhColors.onErrorContainer)
