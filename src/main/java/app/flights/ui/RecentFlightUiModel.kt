package app.flights.ui

import app.airport.AirportInfoUiModel
import bookingcard.BookingCardUiModel
import classandstops.ClassAndStopsUiModel

/**
 * A card of the recent (finished) flights list: the booking header (PNR and date), class and
 * stops, the airports, and a footer with the departure date at the start and the flight number at
 * the end.
 */
data class RecentFlightUiModel(
    val boundId: String,
    val header: BookingCardUiModel,
    val classAndStopsInfo: ClassAndStopsUiModel,
    val airportInfo: AirportInfoUiModel,
    val footerStart: String,
    val footerEnd: String,
)
