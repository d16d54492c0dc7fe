/*
 * Holds everything the BravoLio screen renders. The defaults describe the initial loading state
 * with empty models and no errors.
 */
package app.bravolio

import app.airport.AirportInfoUiModel
import baggage.details.BelveLioUiModel
import bookingcard.BookingCardUiModel

data class BravoLioState(
    val data: BelveLioUiModel = BelveLioUiModel.EMPTY,
    val airportInfoUiModel: AirportInfoUiModel = AirportInfoUiModel.DEFAULT_MODEL,
    val cardHeaderUiModel: BookingCardUiModel = BookingCardUiModel.EMPTY_MODEL,
    val loading: Boolean = true,
    val validationError: Boolean = false,
    val downloadError: Boolean = false
)
