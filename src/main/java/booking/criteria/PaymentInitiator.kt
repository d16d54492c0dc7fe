/*
 * Turns payment confirmation data, with optional booking criteria, into navigation directions for
 * moving to another destination.
 */
package booking.criteria

import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType

interface PaymentInitiator {
    fun initiatePayment(
        bookingCriteria: BookingCriteria?,
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType
    ): androidx.navigation.NavDirections
}
