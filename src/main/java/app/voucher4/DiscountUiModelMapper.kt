package app.voucher4

import app.booking3.FlightBooking
import app.config2.FeatureFlags2
import app.datetime.DateTimeFormatter
import flight.model.FlightPhase
import app.booking.emptyString
import app.voucher3.Voucher
import kotlin.math.roundToInt

internal class DiscountUiModelMapper(
    private val dtf: DateTimeFormatter,
    private val featureConfig: FeatureFlags2
) {

    /**
     * Returns null outside the five listed phases, when the flag is off, or when the voucher is
     * missing or incomplete.
     */
    fun createDiscountUiModel(
        flightBooking: FlightBooking,
        flightPhase: FlightPhase,
        voucher: Voucher?
    ): DiscountUiModel? {
        return when (flightPhase) {
            FlightPhase.CHECKIN, FlightPhase.BAGGAGE_DROP, FlightPhase.TRANSFER, FlightPhase.BOARDING, FlightPhase.INFLIGHT -> {
                if (featureConfig.isDiscountVoucherEnabled() && voucher != null && voucher.isComplete) {
                    DiscountUiModel(
                        arrivalAirport = flightBooking.flight.arrivalAirport.orNull() ?: emptyString(),
                        departureAirport = flightBooking.flight.departureAirport.orNull() ?: emptyString(),
                        date = dtf.formatDate(flightBooking.flight.departureTime.dateTime.toLocalDate()),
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
