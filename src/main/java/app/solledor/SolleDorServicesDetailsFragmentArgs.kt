/*
 * Carries the two navigation arguments of the services details screen and rebuilds them from a
 * Bundle. fromBundle accepts no defaults: a missing boundId or airportIndex key, or a boundId
 * stored as null, throws IllegalArgumentException.
 */
package app.solledor

import android.os.Bundle
import androidx.navigation.NavArgs

data class SolleDorServicesDetailsFragmentArgs(
    val boundId: String,
    val airportIndex: Int
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SolleDorServicesDetailsFragmentArgs {
            // The class loader is set before any reads so the bundle can unparcel its contents
            // with this app's classes.
            bundle.classLoader = SolleDorServicesDetailsFragmentArgs::class.java.classLoader
            val boundId = if (bundle.containsKey("boundId")) {
                bundle.getString("boundId") ?: throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val airportIndex = if (bundle.containsKey("airportIndex")) {
                // getInt returns 0 when the key holds a value that is not an Int, so a wrongly
                // typed argument passes as index 0.
                bundle.getInt("airportIndex")
            } else {
                throw IllegalArgumentException("Required argument \"airportIndex\" is missing and does not have an android:defaultValue")
            }
            return SolleDorServicesDetailsFragmentArgs(boundId, airportIndex)
        }
    }
}
