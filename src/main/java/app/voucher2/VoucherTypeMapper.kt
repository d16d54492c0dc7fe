/*
 * Picks the voucher screen status from whether the terms were accepted and whether the departure
 * has passed.
 */
package app.voucher2

import app.booking3.FlightBooking
import org.joda.time.DateTime
import dagger.Lazy
import app.lorvato.ActivationStatus
import app.voucher3.Voucher

class VoucherTypeMapper constructor(private val now: Lazy<DateTime>) {
    fun map(voucher: Voucher, booking: FlightBooking): ActivationStatus {
        val isDepartureDateInPast = booking.flight.departure.time < now.get()
        // Order matters: accepted terms give NOT_ACTIVATED after departure and ACTIVATED
        // otherwise, and a departure exactly at now is not past; without acceptance the status is
        // OVERVIEW, whatever the date.
        return when {
            voucher.hasAcceptTermsOfUse && isDepartureDateInPast -> ActivationStatus.NOT_ACTIVATED
            voucher.hasAcceptTermsOfUse -> ActivationStatus.ACTIVATED
            else -> ActivationStatus.OVERVIEW
        }
    }
}
