/*
 * Banner state: the UI model shown and whether the user closed it.
 */
package banner.earlyaccess

import banner.BannerUiModel

data class State(
    val earlyAccessUserBannerUiModel: BannerUiModel = BannerUiModel.default,
    var isBannerClosed: Boolean = false,
)
