/*
 * Maps a flight booking to the card banner for its ticket status. Each banner is a warning whose
 * text is a string resource formatted with the flight number.
 */
package app.bookings.banner

import app.booking3.FlightBooking
import app.booking3.FlightNumber
import app.resources3.ResourceIds
import app.locale4.UiText
import app.flight.status.TicketStatus
import cardbanner.BannerUiModel

class BookingCardMapper {

	//region Card builders

	private fun buildCheckInCard(flightNumber: FlightNumber): BannerUiModel.Warning = BannerUiModel.Warning(text = UiText.StringText(ResourceIds.checkInBanner, flightNumber))

	private fun buildRequestedCard(flightNumber: FlightNumber): BannerUiModel.Warning = BannerUiModel.Warning(text = UiText.StringText(ResourceIds.requestedBanner, flightNumber))

	private fun buildStandByCard(flightNumber: FlightNumber): BannerUiModel.Warning = BannerUiModel.Warning(text = UiText.StringText(ResourceIds.standByBanner, flightNumber))

	private fun buildWaitListCard(flightNumber: FlightNumber): BannerUiModel.Warning = BannerUiModel.Warning(text = UiText.StringText(ResourceIds.waitListBanner, flightNumber))

	//endregion

	/**
	 * Maps the booking to the banner for its status, or to no banner.
	 */
	fun mapBookingCard(booking: FlightBooking): BannerUiModel {
		val flightNumber = booking.flight.flightNumber
		// Branches are checked in order, so a cancelled booking shows no banner whatever its
		// status. A wait-list, stand-by or requested status wins over a flagged passenger, and the
		// check-in banner appears only when no status banner applies.
		return when {
			booking.isCancelled -> BannerUiModel.None
			booking.effectiveStatus == TicketStatus.WAIT_LIST -> buildWaitListCard(flightNumber)
			booking.effectiveStatus == TicketStatus.STAND_BY -> buildStandByCard(flightNumber)
			booking.effectiveStatus == TicketStatus.REQUESTED -> buildRequestedCard(flightNumber)
			booking.anyPassengerFlagged() -> buildCheckInCard(flightNumber)
			else -> BannerUiModel.None
		}
	}
}
