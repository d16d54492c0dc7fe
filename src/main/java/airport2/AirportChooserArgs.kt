/*
 * Holds the single required airport chooser criteria navigation argument and rebuilds it from a
 * Bundle. fromBundle sets the class loader, reads the value with the untyped Bundle.get and a
 * cast, and throws IllegalArgumentException when the key is absent or its value is null.
 */
package airport2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserCriteria
import java.io.Serializable

@Suppress("DEPRECATION") // Bundle.get is deprecated
data class AirportChooserArgs(
    val airportChooserCriteria: AirportChooserCriteria,
) : NavArgs {

    override fun toString(): String =
        "AirportChooserFragmentArgs(airportChooserCriteria=$airportChooserCriteria)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AirportChooserArgs {
            // The class loader is set first so that Parcelable or Serializable values stored in
            // the bundle can be unmarshalled when they are read.
            bundle.setClassLoader(AirportChooserArgs::class.java.classLoader)
            val airportChooserCriteria: AirportChooserCriteria? = if (bundle.containsKey("airportChooserCriteria")) {
                // This check only involves a fixed class, so it gives the same answer on every
                // call, whatever the bundle contains.
                if (Parcelable::class.java.isAssignableFrom(AirportChooserCriteria::class.java)
                    || Serializable::class.java.isAssignableFrom(AirportChooserCriteria::class.java)
                ) {
                    bundle.get("airportChooserCriteria") as AirportChooserCriteria?
                } else {
                    throw UnsupportedOperationException(
                        "${AirportChooserCriteria::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"airportChooserCriteria\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the checks above and is rejected here
            // instead.
            if (airportChooserCriteria == null) {
                throw IllegalArgumentException("Argument \"airportChooserCriteria\" is marked as non-null but was passed a null value.")
            }
            return AirportChooserArgs(airportChooserCriteria)
        }
    }
}
