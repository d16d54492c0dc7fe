/*
 * Skeleton card state; cardModel is a body property, so equals, hashCode and copy ignore it.
 */
package app.flights.skeleton

import cardbanner.BannerUiModel
import bookingcard.BookingCardUiModel

data class PnrSkeletonCardUiModel(val pnr: String, val bannerUiModel: BannerUiModel) {
    val cardModel = BookingCardUiModel(pnr, "")
    companion object {
        val EMPTY = PnrSkeletonCardUiModel("", BannerUiModel.EMPTY)
    }
}
