/*
 * Throwable with a fixed message; @Keep preserves the class through code shrinking.
 */
package com.ixlelia.lhgroupapp.booking.result

import androidx.annotation.Keep

@Keep
class BookingPaymentFlowInterruptedError :
    Throwable("Booking payment flow has been interrupted")
