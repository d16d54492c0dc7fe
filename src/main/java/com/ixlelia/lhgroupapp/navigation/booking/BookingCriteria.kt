package com.ixlelia.lhgroupapp.navigation.booking

import booking.AwardBookingType
import booking.BookingClass
import booking.BookingType
import android.os.Bundle
import org.joda.time.LocalDate
import java.io.Serializable

/**
 * A flight search: the trip type, the route (singleRoute with singleReturnDate for one-way and
 * return trips, multiStopRoute for multi-stop trips), the passengers per age group, the cabin and,
 * for award bookings, whom the booking is for.
 */
data class BookingCriteria(
    val type: BookingType,
    val singleRoute: BookingOneWayRoute,
    val singleReturnDate: LocalDate,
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

    companion object {
        private const val KEY_BOOKING_CRITERIA = "booking_criteria"

        /**
         * Builds the criteria under the names the criteria mapper uses: routes are the multi-stop
         * legs, returnDate the return of a single route, and the passenger counts per age group.
         */
        operator fun invoke(
            bookingType: BookingType,
            singleRoute: BookingOneWayRoute,
            returnDate: LocalDate,
            routes: List<BookingOneWayRoute>,
            numberOfAdults: Int,
            numberOfYouths: Int,
            numberOfChildren: Int,
            numberOfInfants: Int,
            bookingClass: BookingClass,
            isFlexibleDate: Boolean = false,
            awardBookingType: AwardBookingType = AwardBookingType.FOR_ME,
        ): BookingCriteria = BookingCriteria(
            type = bookingType,
            singleRoute = singleRoute,
            singleReturnDate = returnDate,
            multiStopRoute = routes,
            adults = numberOfAdults,
            youngAdults = numberOfYouths,
            children = numberOfChildren,
            infants = numberOfInfants,
            bookingClass = bookingClass,
            isFlexibleDate = isFlexibleDate,
            awardBookingType = awardBookingType,
        )

        /**
         * Keeps the criteria in a saved-state bundle; null criteria leave the bundle as it is.
         */
        fun save(bundle: Bundle, criteria: BookingCriteria?) {
            criteria?.let { bundle.putSerializable(KEY_BOOKING_CRITERIA, it) }
        }

        /**
         * The criteria kept by [save], or null when the bundle holds none.
         */
        @Suppress("DEPRECATION")
        fun restore(bundle: Bundle): BookingCriteria? =
            bundle.getSerializable(KEY_BOOKING_CRITERIA) as? BookingCriteria
    }
}
