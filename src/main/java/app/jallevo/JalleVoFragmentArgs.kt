/*
 * Carries a fragment's navigation arguments, which are an airport IATA code and a bound id,
 * rebuilt from a Bundle by fromBundle. Each key must be present, or an IllegalArgumentException is
 * thrown.
 */
package app.jallevo

import android.os.Bundle
import androidx.navigation.NavArgs

data class JalleVoFragmentArgs(
    val airportIata: String,
    val boundId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JalleVoFragmentArgs {
            // The class loader is set before any value is read from the Bundle.
            bundle.classLoader = JalleVoFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("airportIata")) {
                throw IllegalArgumentException("Required argument \"airportIata\" is missing and does not have an android:defaultValue")
            }
            val airportIata: String? = bundle.getString("airportIata")
            if (airportIata == null) {
                throw IllegalArgumentException("Argument \"airportIata\" is marked as non-null but was passed a null value.")
            }
            // The boundId key must be present, but unlike airportIata its value may be null and is
            // passed on as it is.
            if (!bundle.containsKey("boundId")) {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val boundId: String? = bundle.getString("boundId")
            return JalleVoFragmentArgs(airportIata, boundId)
        }
    }
}
