package cardbanner

import app.resource.DrawableIds
import lhtheme.LhColors

/**
 * The lh standard banner: primary icon, onSurfaceVariant message over surfaceVariant.
 */
internal object SmallStandardTheme : IconBannerTheme(
    icon = DrawableIds.iconStandard,
    backgroundColor = LhColors.surfaceVariant,
    iconColor = LhColors.primary,
    messageTextColor = LhColors.onSurfaceVariant)
