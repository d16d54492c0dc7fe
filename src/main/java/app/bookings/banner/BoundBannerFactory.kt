/*
 * Contract for building a bound's banner from its affected bookings and its leg count.
 */
package app.bookings.banner

import app.booking3.Bound
import app.booking3.FlightBooking
import cardbanner.BannerUiModel

interface BoundBannerFactory {

	fun createBanner(bound: Bound, affectedBookings: List<FlightBooking>, numberOfLegs: Int): BannerUiModel
}
