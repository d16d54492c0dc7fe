package app.resource

import app.booking.BookingImpact
import app.booking3.Bound
import app.booking3.FlightBooking
import app.bookings.banner.BannerFactoryRouter
import app.bookings.banner.BookingCardMapper
import cardbanner.BannerUiModel
import javax.inject.Inject

/**
 * The banners shown on flight cards: for a bound, the one its booking impact selects; for a single
 * booking, the one its ticket status gives.
 */
class RelatedCardBannerFactory @Inject constructor(
    private val bannerFactoryRouter: BannerFactoryRouter,
    private val bookingCardMapper: BookingCardMapper,
) {

    fun boundRelatedCardBanner(bound: Bound, bookingState: BookingImpact): BannerUiModel =
        bannerFactoryRouter
            .selectFactory(bookingState)
            .createBanner(bound, bookingState.bookingsAffected, bound.flightBookings.size)

    fun bookingCardBanner(flightBooking: FlightBooking): BannerUiModel =
        bookingCardMapper.mapBookingCard(flightBooking)
}
