/*
 * Builds navigation arguments for the flight status single-result screen from a Bundle, where the
 * one required argument is the string stored under "flight_id". A missing key or a null value
 * stops the build with an IllegalArgumentException.
 */
package app.flightstatus.inject

import android.os.Bundle
import androidx.navigation.NavArgs

data class FlightStatusSingleResultFragmentArgs(val flightId: String) :
    NavArgs {
    @Suppress("unchecked_cast", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightStatusSingleResultFragmentArgs {
            // Sets the bundle's class loader before any values are read from it.
            bundle.classLoader = FlightStatusSingleResultFragmentArgs::class.java.classLoader
            val __flightId : String?
            if (bundle.containsKey("flight_id")) {
                __flightId = bundle.getString("flight_id")
                // The key can be present with a null value, so that case is checked separately.
                if (__flightId == null) {
                    throw IllegalArgumentException("Argument \"flight_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flight_id\" is missing and does not have an android:defaultValue")
            }
            return FlightStatusSingleResultFragmentArgs(__flightId)
        }
    }
}
