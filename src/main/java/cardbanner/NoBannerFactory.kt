package cardbanner

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory

/**
 * The banner factory of a bound that nothing affects: it never shows a banner.
 */
object NoBannerFactory : BoundBannerFactory {

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int
    ): BannerUiModel = BannerUiModel.noBanner
}
