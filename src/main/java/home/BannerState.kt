/*
 * Groups five banner slots into one immutable value, and each slot's default comes from
 * BannerUiModel.getDefault().
 */
package home

import banner.BannerUiModel
import earlyaccess.EarlyAccessBannerState

/**
 * The early-access slot wraps its default model in EarlyAccessBannerState instead of holding a
 * BannerUiModel directly.
 */
data class BannerState(
    val brineNorBannerUiModel: BannerUiModel = BannerUiModel.getDefault(),
    val technicalIrregMessageBannerUiModel: BannerUiModel = BannerUiModel.getDefault(),
    val travelInfoIrregMessageBannerUiModel: BannerUiModel = BannerUiModel.getDefault(),
    val dataSyncBannerUiModel: BannerUiModel = BannerUiModel.getDefault(),
    val earlyAccessUserBannerState: EarlyAccessBannerState = EarlyAccessBannerState(BannerUiModel.getDefault()),
)
