/*
 * Carries the navigation argument for the flight status search screen: one way-of-entry value that
 * defaults to SHORTCUT_FLIGHT_STATUS. fromBundle rebuilds it from a Bundle, and equals, hashCode
 * and toString all depend on that value alone.
 */
package app.flightstatus3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

class FlightStatusSearchArgs(val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.SHORTCUT_FLIGHT_STATUS): NavArgs {
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) {
            return true
        }
        if (other == null || this::class != other::class) {
            return false
        }

        other as FlightStatusSearchArgs

        return wayOfEntry == other.wayOfEntry
    }

    override fun hashCode(): kotlin.Int = wayOfEntry.hashCode()

    override fun toString(): kotlin.String = "FlightStatusSearchFragmentArgs(wayOfEntry=$wayOfEntry)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightStatusSearchArgs {
            // Set before reading, so the Bundle can resolve the app's own classes when it
            // unparcels or deserializes the stored value.
            bundle.classLoader = FlightStatusSearchArgs::class.java.classLoader
            val _wayOfEntry : FragmentWayOfEntry?
            if (bundle.containsKey("wayOfEntry")) {
                // The test looks at the type, not the stored value, so it gives the same answer on
                // every call; a Java enum is Serializable and passes.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
                    Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    // A stored value of another type fails this cast with ClassCastException.
                    _wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                    if (_wayOfEntry == null) {
                        throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // A missing key gives the same default as the constructor.
                _wayOfEntry = FragmentWayOfEntry.SHORTCUT_FLIGHT_STATUS
            }
            return FlightStatusSearchArgs(_wayOfEntry)
        }
    }
}
