package banner

import designsystem.theme.bodySmall
import designsystem.theme.inversePrimary
import designsystem.theme.scrim
import designsystem.theme.titleSmall

/**
 * Filled banner theme.
 */

class FilledBannerModel(bannerType: BannerType) : TopBannerTheme(
    backgroundColor = filledContainerColor(bannerType),
    textColor = filledContentColor(bannerType),
    iconColor = filledIconColor(bannerType),
    rippleColor = scrim,
    messageTextStyle = bodySmall,
    actionTextColor = filledBorderColor(bannerType),
    closeIconColor = inversePrimary,
    actionIconColor = inversePrimary,
    iconRes = getBannerTypeRes(bannerType),
    titleTextStyle = titleSmall
)
