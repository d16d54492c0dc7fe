package cardbanner

import app.resource.DrawableIds
import lhtheme.LhColors

/**
 * The lh info banner: icon and message share onSecondaryContainer over secondaryContainer.
 */
internal object SmallInfoTheme : IconBannerTheme(
    icon = DrawableIds.iconInfo,
    backgroundColor = LhColors.secondaryContainer,
    iconColor = LhColors.onSecondaryContainer,
    messageTextColor = LhColors.onSecondaryContainer)
