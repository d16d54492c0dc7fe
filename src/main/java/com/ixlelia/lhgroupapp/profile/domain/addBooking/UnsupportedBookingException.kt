package com.ixlelia.lhgroupapp.profile.domain.addBooking

/**
 * The booking cannot be added to the profile; [cause] is the error the back end answered with.
 */
class UnsupportedBookingException(cause: Throwable) : RuntimeException(cause)
