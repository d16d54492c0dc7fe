package banner

import designsystem.theme.bodySmall
import designsystem.theme.inversePrimary
import designsystem.theme.scrim
import designsystem.theme.titleSmall

/**
 * Filled banner theme.
 */

class FilledBannerModel(bannerType: BannerType) : TopBannerTheme(
    containerColor = filledContainerColor(bannerType),
    contentColor = filledContentColor(bannerType),
    iconColor = filledIconColor(bannerType),
    scrimContainerColor = scrim,
    bodyTextStyle = bodySmall,
    actionButtonContainerColor = filledBorderColor(bannerType),
    closeButtonContainerColor = inversePrimary,
    collapseButtonContainerColor = inversePrimary,
    iconId = getBannerTypeRes(bannerType),
    headerTextStyle = titleSmall
)
