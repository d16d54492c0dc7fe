/*
 * Reads the navigation arguments for the BravoLio screen out of a Bundle. boundId and flightId
 * must be present and non-null. wayOfEntry is optional and falls back to
 * FragmentWayOfEntry.FRAGMENT.
 */
package app.bravolio

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class BravoLioFragmentArgs(
    val boundId: String,
    val flightId: String,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT
) : NavArgs {

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle): BravoLioFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable
            // wayOfEntry value can be unmarshalled with this app's classes.
            bundle.classLoader = BravoLioFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are separate failures, and both throw
            // IllegalArgumentException with different messages.
            if (!bundle.containsKey("boundId")) {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val boundId = bundle.getString("boundId") ?: throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("flightId")) {
                throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
            }
            val flightId = bundle.getString("flightId") ?: throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
            // When the key is absent, the data class default applies. For example, a bundle
            // holding boundId "B1" and flightId "F1" with no wayOfEntry yields args with
            // wayOfEntry FRAGMENT.
            if (bundle.containsKey("wayOfEntry")) {
                // This checks the argument type, not the stored value. Java enums implement
                // Serializable, so an enum type passes this check.
                if (!Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) && !Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    throw UnsupportedOperationException("${FragmentWayOfEntry::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null throws rather than falling back to the
                // default.
                val fragmentWayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                    ?: throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                return BravoLioFragmentArgs(boundId, flightId, fragmentWayOfEntry)
            } else {
                return BravoLioFragmentArgs(boundId, flightId)
            }
        }
    }
}
