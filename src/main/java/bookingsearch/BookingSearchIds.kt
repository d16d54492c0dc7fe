package bookingsearch

import com.ixlelia.lhgroupapp.R

/**
 * Navigation destinations of the booking search flow.
 */
object BookingSearchIds {

    /**
     * The screen confirming a payment made in the booking flow.
     */
    val paymentConfirmationFragment: Int = R.id.dest_booking_result
}
