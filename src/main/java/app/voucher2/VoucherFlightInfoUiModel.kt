/*
 * Holds the voucher's flight header strings. Every field of EMPTY comes from emptyString(), and
 * VoucherState uses EMPTY as its default before any booking is mapped.
 */
package app.voucher2

import app.booking.emptyString

data class VoucherFlightInfoUiModel constructor(
    val operatingNumber: String,
    val departureCityName: String,
    val arrivalCityName: String,
    val airlineName: String,
    val dateTime: String
) {
    companion object VoucherFlightInfoFactory {
        val EMPTY = VoucherFlightInfoUiModel(
            operatingNumber = emptyString(),
            departureCityName = emptyString(),
            arrivalCityName = emptyString(),
            airlineName = emptyString(),
            dateTime = emptyString()
        )
    }
}
