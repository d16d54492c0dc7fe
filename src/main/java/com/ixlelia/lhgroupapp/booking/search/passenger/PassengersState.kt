package com.ixlelia.lhgroupapp.booking.search.passenger

import android.os.Bundle
import app.booking.passenger.PassengerInfo
import app.booking.passenger.PassengerType
import booking.BookingClass
import java.io.Serializable

/**
 * Passenger counts and cabin class chosen on the passenger selection screen. type names the count
 * the last action changed, null when the class changed.
 */
data class PassengersState(
    val cachedAdults: Int,
    val cachedYoungAdults: Int,
    val cachedChildren: Int,
    val cachedInfants: Int,
    val infoType: PassengerInfo,
    val cachedClass: BookingClass,
    val isFromGreatBritain: Boolean,
    val type: PassengerType? = null,
) : Serializable {

    /**
     * The counts, info, class and departure flag under the names the store, the UI mapper and the
     * limit checker use.
     */
    val adultsCount: Int get() = cachedAdults
    val youngAdultsCount: Int get() = cachedYoungAdults
    val childrenCount: Int get() = cachedChildren
    val infantsCount: Int get() = cachedInfants
    val passengerInfo: PassengerInfo get() = infoType
    val bookingClass: BookingClass get() = cachedClass
    val hasDepartureFromGreatBritain: Boolean get() = isFromGreatBritain
    val passengerNumberChangedType: PassengerType? get() = type

    companion object {
        private const val KEY = "passengersState"

        /**
         * Builds a state from the store's names; no count has changed yet.
         */
        operator fun invoke(
            adultsCount: Int,
            youngAdultsCount: Int,
            childrenCount: Int,
            infantsCount: Int,
            passengerInfo: PassengerInfo,
            bookingClass: BookingClass,
            hasDepartureFromGreatBritain: Boolean,
        ): PassengersState = PassengersState(
            cachedAdults = adultsCount,
            cachedYoungAdults = youngAdultsCount,
            cachedChildren = childrenCount,
            cachedInfants = infantsCount,
            infoType = passengerInfo,
            cachedClass = bookingClass,
            isFromGreatBritain = hasDepartureFromGreatBritain,
        )

        /**
         * A null state leaves the bundle as it is.
         */
        fun save(bundle: Bundle, state: PassengersState?) {
            if (state != null) bundle.putSerializable(KEY, state)
        }

        @Suppress("DEPRECATION")
        fun restore(bundle: Bundle): PassengersState? = bundle.getSerializable(KEY) as? PassengersState
    }
}
