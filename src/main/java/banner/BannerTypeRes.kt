/*
 * Maps each banner type to the drawable id of its icon, with one branch for every BannerType
 * constant.
 */
package banner

import app.resource.DrawableIds

internal fun getBannerTypeRes(bannerType: BannerType): Int =
    when (bannerType) {
        BannerType.INFO -> DrawableIds.infoIcon
        BannerType.ERROR -> DrawableIds.errorIcon
        BannerType.SUCCESS -> DrawableIds.successIcon
        BannerType.WARNING -> DrawableIds.warningIcon
        BannerType.NO_INTERNET -> DrawableIds.noInternetIcon
    }
