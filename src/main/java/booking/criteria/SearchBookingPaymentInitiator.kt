package booking.criteria

import com.ixlelia.lhgroupapp.booking.search.SearchBookingFragmentDirections
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import androidx.navigation.NavDirections
import javax.inject.Inject

/**
 * Payment runs in the booking result screen, reached from the booking search; no web deep link
 * comes with it.
 */
class SearchBookingPaymentInitiator @Inject constructor() : PaymentInitiator {
    override fun initiatePayment(
        bookingCriteria: BookingCriteria?,
        paymentConfirmationString: String,
        paymentConfirmationType: PaymentConfirmationType
    ): NavDirections = SearchBookingFragmentDirections.actionSearchBookingFragmentToBookingResultFragment(
        bookingCriteria = bookingCriteria,
        paymentConfirmationString = paymentConfirmationString,
        paymentConfirmationType = paymentConfirmationType,
        webDradeMex = null
    )
}
