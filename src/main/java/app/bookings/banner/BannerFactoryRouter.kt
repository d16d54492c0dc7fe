/*
 * Chooses which factory builds a booking card's banner from the kind of impact on the booking.
 * Each injected factory is returned unchanged for exactly one impact kind, and the caller then
 * builds the banner through the returned BoundBannerFactory. Only the None impact gets the shared
 * NoBannerFactory rather than an injected one.
 */
package app.bookings.banner

import app.booking.BookingImpact
import cardbanner.NoBannerFactory

class BannerFactoryRouter(
	private val anomalyCardBannerUiModelFactory: lq.InfoBoundBannerFactory,
	private val bookingCancelledCardBannerUiModelFactory: lq.MultiLegBoundBannerFactory,
	private val bookingMisconnectedBannerUiModelFactory: lq.SingleBookingBoundBannerFactory,
	private val bookingOnStandByCardBannerUiModelFactory: lq.RebookBoundBannerFactory,
	private val bookingOnWaitListCardBannerUiModelFactory: lq.CancelBoundBannerFactory,
	private val bookingRequestedCardBannerUiModelFactory: lq.DelayBoundBannerFactory,
	private val ongoingBookingClassUpdateCardBannerUiModelFactory: lq.ConfiguredBoundBannerFactory,
	private val provisionalBookingCardBannerUiModelFactory: lq.FutureTimeBoundBannerFactory,
	private val birthdayBookingCardBannerUiModelFactory: lq.NoBoundBannerFactory,
	private val co2CompensationCardBannerUiModelFactory: lq.EligibilityBoundBannerFactory,
) {
	/**
	 * Selects the banner factory matching the given bound information.
	 */
	fun selectFactory(boundInformation: BookingImpact): BoundBannerFactory {
		// With no else branch, this when must cover every BookingImpact subtype, so a new subtype
		// will not compile until it has a branch here.
		return when (boundInformation) {
			is BookingImpact.Cancelled -> bookingCancelledCardBannerUiModelFactory
			is BookingImpact.FlightAnomaly -> anomalyCardBannerUiModelFactory
			is BookingImpact.StandBy -> bookingOnStandByCardBannerUiModelFactory
			is BookingImpact.Requested -> bookingRequestedCardBannerUiModelFactory
			is BookingImpact.Misconnected -> bookingMisconnectedBannerUiModelFactory
			is BookingImpact.WaitList -> bookingOnWaitListCardBannerUiModelFactory
			is BookingImpact.OngoingBookingClassUpgrade -> ongoingBookingClassUpdateCardBannerUiModelFactory
			is BookingImpact.ProvisionalBooking -> provisionalBookingCardBannerUiModelFactory
			is BookingImpact.Birthday -> birthdayBookingCardBannerUiModelFactory
			is BookingImpact.Co2Compensation -> co2CompensationCardBannerUiModelFactory
			is BookingImpact.None -> NoBannerFactory
		}
	}
}
