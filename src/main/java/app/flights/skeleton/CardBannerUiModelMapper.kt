package app.flights.skeleton

import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel

/**
 * The banner of a PNR skeleton card: a warning when loading the PNR's bookings failed, no banner
 * while they are still loading.
 */
class CardBannerUiModelMapper {
    fun bannerFor(pnr: String, pnrsWithErrors: List<String>): BannerUiModel =
        if (pnr in pnrsWithErrors) {
            BannerUiModel.Warning(UiText.StringText(ResourceIds.pnrErrorMessage))
        } else {
            BannerUiModel.EMPTY
        }
}
