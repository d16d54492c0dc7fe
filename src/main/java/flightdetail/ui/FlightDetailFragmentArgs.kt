/*
 * Rebuilds the flight detail screen's navigation arguments from a Bundle, in the shape the
 * Navigation library expects of NavArgs. fromBundle needs both id strings to be present and
 * non-null, and throws IllegalArgumentException otherwise. wayOfEntry is optional: when its key is
 * absent it falls back to FRAGMENT.
 */
package flightdetail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class FlightDetailFragmentArgs(
    val boundId: String,
    val flightId: String,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FlightDetailFragmentArgs {
            // The class loader is set before any read, so Parcelable or Serializable values in the
            // bundle are resolved with this class's loader.
            bundle.classLoader = FlightDetailFragmentArgs::class.java.classLoader
            val boundId : String?
            if (bundle.containsKey("boundId")) {
                boundId = bundle.getString("boundId")
                if (boundId == null) {
                    throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val flightId : String?
            if (bundle.containsKey("flightId")) {
                flightId = bundle.getString("flightId")
                if (flightId == null) {
                    throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
            }
            val wayOfEntry : FragmentWayOfEntry?
            if (bundle.containsKey("wayOfEntry")) {
                // This runtime check runs before the untyped read below. An enum passes it because
                // every enum is Serializable.
                if (!Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)
                ) {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // Bundle.get returns Any?, so this cast throws ClassCastException if the key holds
                // a value of another type.
                wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                if (wayOfEntry == null) {
                    throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                // This is the same default as the constructor's, so an omitted key and an omitted
                // parameter give the same result.
                wayOfEntry = FragmentWayOfEntry.FRAGMENT
            }
            return FlightDetailFragmentArgs(boundId, flightId, wayOfEntry)
        }
    }
}
