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

    companion object {
        private const val KEY = "passengersState"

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
