/*
 * Always returns the same info message, with a fixed title and the shared call-to-action text,
 * whatever bound, bookings or leg count it is given.
 */
package lq

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel

class InfoBoundBannerFactory(
) : BoundBannerFactory {

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ): BannerUiModel = BannerUiModel.Message(
        title = UiText.StringText(ResourceIds.infoTitleRes),
        details = UiText.StringText(ResourceIds.ctaRes)
    )
}
