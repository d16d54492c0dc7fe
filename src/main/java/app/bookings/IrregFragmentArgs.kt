/*
 * Carries a screen's two navigation arguments, a bound id and a FragmentWayOfEntry, and converts
 * them to and from a Bundle under the keys "boundId" and "wayOfEntry". toBundle stores the entry
 * as Parcelable or Serializable, depending on what FragmentWayOfEntry implements. fromBundle reads
 * both keys back and rejects a missing key or a null value with IllegalArgumentException.
 */
package app.bookings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

data class IrregFragmentArgs(
    val boundId: String,
    val wayOfEntry: FragmentWayOfEntry
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("boundId", this.boundId)
        // The check is made on the class, not on the value, so every call takes the same branch;
        // Parcelable is tried before Serializable.
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
        } else {
            throw UnsupportedOperationException(
                FragmentWayOfEntry::class.java
                    .name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object Factory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IrregFragmentArgs {
            // The class loader is set before any read so that a stored Parcelable can be rebuilt
            // with this app's classes.
            bundle.setClassLoader(IrregFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("boundId")) {
                throw IllegalArgumentException("Required argument \"boundId\" is " +
                        "missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the containsKey check above and is
            // rejected here instead.
            val string = bundle.getString("boundId")
                ?: throw IllegalArgumentException(
                    "Argument \"boundId\" is marked as non-null but was passed a null value."
                )
            if (!bundle.containsKey("wayOfEntry")) {
                throw IllegalArgumentException("Required argument \"wayOfEntry\"" +
                        " is missing and does not have an android:defaultValue")
            }
            val wayOfEntry: FragmentWayOfEntry
            if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)
                || Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                // The indexed read returns whatever was stored under the key, and the cast throws
                // ClassCastException if that is some other type.
                wayOfEntry = bundle["wayOfEntry"] as FragmentWayOfEntry?
                    ?: throw IllegalArgumentException(
                        "Argument \"wayOfEntry\" is marked as non-null but was passed a null value."
                    )
            } else {
                throw UnsupportedOperationException(
                    FragmentWayOfEntry::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return IrregFragmentArgs(string, wayOfEntry)
        }
    }
}
