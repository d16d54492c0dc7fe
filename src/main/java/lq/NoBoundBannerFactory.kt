/*
 * Returns a banner holding only the fixed no-bound title, ignoring the bound, the affected
 * bookings and the leg count.
 */
package lq

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel

class NoBoundBannerFactory : BoundBannerFactory {
    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ): BannerUiModel = BannerUiModel.Title(
        title = UiText.StringText(ResourceIds.noBoundTitleRes)
    )
}
