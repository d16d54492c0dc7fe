package cardbanner

import app.resource.DrawableIds
import lhtheme.LhColors

/**
 * The lh warning banner: icon and message share onTertiaryContainer over tertiaryContainer.
 */
internal object SmallWarningTheme : IconBannerTheme(
    icon = DrawableIds.iconWarning,
    backgroundColor = LhColors.tertiaryContainer,
    iconColor = LhColors.onTertiaryContainer,
    messageTextColor = LhColors.onTertiaryContainer)
