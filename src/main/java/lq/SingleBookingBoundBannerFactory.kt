/*
 * Builds a summary banner naming the flight of the first affected booking, or returns no banner
 * when the list is empty.
 */
package lq

import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BoundBannerFactory
import app.locale4.UiText
import app.resources3.ResourceIds
import cardbanner.BannerUiModel

class SingleBookingBoundBannerFactory : BoundBannerFactory {

    override fun createBanner(
        bound: Bound,
        affectedBookings: List<FlightBooking>,
        numberOfLegs: Int,
    ) = if (affectedBookings.isEmpty()) BannerUiModel.noBanner
    else singleBookingBanner(affectedBookings)

    private fun singleBookingBanner(
        affectedBookings: List<FlightBooking>,
    ): BannerUiModel {
        val booking = affectedBookings.first()
        // Only the first booking is looked at, so the later ones never change the text. It gets
        // the linked title when its flightLinkId is set.
        val titleRes = when {
            booking.flightLinkId != null -> ResourceIds.singleBookingLinkedTitleRes
            else -> ResourceIds.singleBookingTitleRes
        }
        // The flight number is turned into a string before it is passed as the format argument.
        val summaryTitle = UiText.StringText(titleRes, booking.flight.flightNumber.toString())
        val summaryCta = UiText.StringText(ResourceIds.ctaRes)
        return BannerUiModel.Summary(title = summaryTitle, cta = summaryCta)
    }
}
