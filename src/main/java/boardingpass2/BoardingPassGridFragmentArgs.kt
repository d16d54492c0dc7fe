/*
 * Holds the navigation arguments of the boarding pass grid screen and converts them to and from a
 * Bundle. The keys are "boundId", "flightId", "wayOfEntry" and "titleId". toBundle writes each
 * field, and fromBundle reads them back. If "titleId" is absent, fromBundle uses TitleId.DEFAULT.
 * It throws IllegalArgumentException when a required key is missing or holds null. The Parcelable
 * and Serializable checks test class types, not values, so every call takes the same branch.
 */
package boardingpass2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class BoardingPassGridFragmentArgs(
    val boundId: String,
    val flightId: String,
    val wayOfEntry: FragmentWayOfEntry,
    val titleId: TitleId = TitleId.DEFAULT,
) : NavArgs {
    fun toBundle(): Bundle{
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both is stored as a parcelable. If
        // TitleId implements neither, no "titleId" entry is written and nothing is thrown, so
        // fromBundle later falls back to DEFAULT.
        if (Parcelable::class.java.isAssignableFrom(TitleId::class.java))
            result.putParcelable("titleId", this.titleId as Parcelable)
        else if (java.io.Serializable::class.java.isAssignableFrom(TitleId::class.java))
            result.putSerializable("titleId", this.titleId as Serializable)

        result.putString("boundId", this.boundId)
        result.putString("flightId", this.flightId)

        // Unlike titleId, a wayOfEntry type that is neither Parcelable nor Serializable makes
        // toBundle throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java))
            result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
        else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java))
            result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
        else
            throw UnsupportedOperationException(
                FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must" +
                " be an Enum."
            )

        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BoardingPassGridFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
            // Serializable classes when values are read.
            bundle.classLoader = BoardingPassGridFragmentArgs::class.java.classLoader
            var titleId: TitleId
            // A missing key gives DEFAULT, but a key that is present with a null value throws
            // rather than defaulting.
            if (bundle.containsKey("titleId")) {
                val parcelableExists = Parcelable::class.java.isAssignableFrom(TitleId::class.java)
                val serializableExists = Serializable::class.java.isAssignableFrom(TitleId::class.java)
                titleId =
                    if (parcelableExists || serializableExists) {
                        // The unchecked cast throws ClassCastException if the key holds a value of
                        // another type.
                        bundle.get("titleId")?.let { it as TitleId }
                            ?: throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                    } else {
                        throw UnsupportedOperationException(TitleId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
            } else {
                titleId = TitleId.DEFAULT
            }

            // Keys are checked in the order boundId, flightId, wayOfEntry, and the first missing
            // one raises the exception.
            if (!bundle.containsKey("boundId")) {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            } else {
                // getString also returns null when the key holds a non-String value, so that case
                // raises the same "null value" error.
                val boundId: String = bundle.getString("boundId")
                    ?: throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
                if (!bundle.containsKey("flightId")) {
                    throw IllegalArgumentException("Required argument \"flightId\" is missing and does not have an android:defaultValue")
                } else {
                    val flightId: String = bundle.getString("flightId")
                        ?: throw IllegalArgumentException("Argument \"flightId\" is marked as non-null but was passed a null value.")
                    return if (!bundle.containsKey("wayOfEntry")) {
                        throw IllegalArgumentException("Required argument \"wayOfEntry\" is missing and does not have an android:defaultValue")
                    } else {
                        var wayOfEntry: FragmentWayOfEntry
                        val parcelableExists = Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)
                        val serializableExists = Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)
                        wayOfEntry =
                            if (!parcelableExists && !serializableExists) {
                                throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            } else {
                                bundle.get("wayOfEntry")?.let { it as FragmentWayOfEntry }
                                    ?: throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                            }

                        // Arguments are positional in constructor order, which differs from the
                        // order the keys were read.
                        BoardingPassGridFragmentArgs(boundId, flightId, wayOfEntry, titleId)
                    }
                }
            }
        }
    }
}
