package com.ixlelia.lhgroupapp.navigation.booking

import booking.AwardBookingType
import booking.BookingClass
import booking.BookingType
import org.joda.time.DateTime
import java.io.Serializable

/**
 * A flight search: the trip type, the route (singleRoute with singleReturnDate for one-way and
 * return trips, multiStopRoute for multi-stop trips), the passengers per age group, the cabin and,
 * for award bookings, whom the booking is for.
 */
data class BookingCriteria(
    val type: BookingType,
    val singleRoute: BookingOneWayRoute,
    val singleReturnDate: DateTime,
    val multiStopRoute: List<BookingOneWayRoute>,
    val adults: Int,
    val youngAdults: Int,
    val children: Int,
    val infants: Int,
    val bookingClass: BookingClass,
    val isFlexibleDate: Boolean = false,
    val isAwardBooking: Boolean = false,
    val awardBookingType: AwardBookingType = AwardBookingType.FOR_ME,
) : Serializable {

    /**
     * The same search with another one-way or return route; the multi-stop legs stay as they are.
     */
    fun copyWithSingleRoute(singleRoute: BookingOneWayRoute): BookingCriteria = copy(singleRoute = singleRoute)
}
