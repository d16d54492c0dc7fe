/*
 * Builds discount card data only in five flight phases, and only when the voucher feature is on
 * and a complete voucher is present. Every other case returns null, so the card is hidden.
 */
package app.voucher4

import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import format.DateTimeFormatter2
import flight.model.FlightPhase
import app.voucher3.Voucher
import kotlin.math.roundToInt

class DiscountUiModelMapper(
    private val dtf: DateTimeFormatter2,
    private val featureConfig: FeatureFlags2
) {

    fun createDiscountUiModel(
        flightBooking: FlightBooking,
        flightPhase: FlightPhase,
        voucher: Voucher?
    ): DiscountUiModel? {
        return when (flightPhase) {
            FlightPhase.CHECKIN, FlightPhase.BAGGAGE_DROP, FlightPhase.TRANSFER, FlightPhase.BOARDING, FlightPhase.INFLIGHT -> {
                if (featureConfig.isDiscountVoucherEnabled() && voucher != null && voucher.isComplete) {
                    // The date uses only the local date of departure. The amount is rounded to a
                    // whole number, so 12.5 shows as 13, and a missing currency becomes an empty
                    // string.
                    DiscountUiModel(
                        arrivalAirport = flightBooking.flight.arrivalAirport.iataCode,
                        departureAirport = flightBooking.flight.departureAirport.iataCode,
                        date = dtf.formatDate(flightBooking.flight.departureTime.toLocalDate()),
                        amount = voucher.monetaryValue?.roundToInt().toString(),
                        currency = voucher.currency.orEmpty()
                    )
                } else {
                    null
                }
            }

            else -> null
        }
    }
}
