/*
 * Builds a CO2 compensation banner from the bound's status alone, ignoring the affected bookings
 * and the leg count.
 */
package lq

import app.booking3.Bound
import app.booking3.Co2CompensationStatus
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel

class EligibilityBoundBannerFactory(
) : BoundBannerFactory {

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ): BannerUiModel = when(bound.co2Compensation) {
        // Only ELIGIBLE gets details text; every other status gets the ineligible title with no
        // details.
        Co2CompensationStatus.ELIGIBLE -> BannerUiModel.TitleWithDetails(
            title = UiText.StringText(ResourceIds.eligibleTitleRes),
            details = UiText.StringText(ResourceIds.eligibleSubtitleRes)
        )
        else -> BannerUiModel.TitleWithDetails(
            title = UiText.StringText(ResourceIds.ineligibleTitleRes),
        )
    }
}
