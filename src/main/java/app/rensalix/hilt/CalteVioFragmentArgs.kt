/*
 * Holds the five arguments of the menu screen and converts them to and from an Android Bundle
 * under fixed keys. fromBundle reads the keys in declaration order and throws on the first one
 * that is missing or null. A bundle made by toBundle can therefore be read back by fromBundle. The
 * file and the way of entry are stored by a type check (Parcelable if the class implements it,
 * otherwise Serializable), while the three strings use plain string entries.
 */
package app.rensalix.hilt

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.File
import java.io.Serializable

/**
 * All five fields are non-null, so fromBundle rejects any bundle that cannot supply each of them.
 */
data class CalteVioFragmentArgs(
    val pdfFile: File,
    val title: String,
    val flavor: String,
    val tripPnr: String,
    val wayOfEntry: FragmentWayOfEntry
) : NavArgs {
    
    companion object {
        
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalteVioFragmentArgs {
            // Setting the class loader first lets the bundle unmarshal the File and
            // FragmentWayOfEntry values with classes this class can see.
            bundle.classLoader = CalteVioFragmentArgs::class.java.classLoader
            val __pdfFile : File?
            if (bundle.containsKey("pdfFile")) {
                // The check is made on the class, not the value; java.io.File implements
                // Serializable, so this branch is taken.
                if (Parcelable::class.java.isAssignableFrom(File::class.java) || Serializable::class.java.isAssignableFrom(File::class.java)) {
                    // A value of another type under this key fails the cast with
                    // ClassCastException rather than the IllegalArgumentException below.
                    __pdfFile = bundle.get("pdfFile") as File?
                    if (__pdfFile == null) {
                        throw IllegalArgumentException("Argument \"pdfFile\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(File::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"pdfFile\" is missing and does not have an android:defaultValue")
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                // getString returns null both for a stored null and for a value that is not a
                // String, so either case is reported as a null value.
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __flavor : String?
            if (bundle.containsKey("flavor")) {
                __flavor = bundle.getString("flavor")
                if (__flavor == null) {
                    throw IllegalArgumentException("Argument \"flavor\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"flavor\" is missing and does not have an android:defaultValue")
            }
            val __tripPnr : String?
            if (bundle.containsKey("tripPnr")) {
                __tripPnr = bundle.getString("tripPnr")
                if (__tripPnr == null) {
                    throw IllegalArgumentException("Argument \"tripPnr\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"tripPnr\" is missing and does not have an android:defaultValue")
            }
            val __wayOfEntry : FragmentWayOfEntry?
            if (bundle.containsKey("wayOfEntry")) {
                // Same class check as for pdfFile; if FragmentWayOfEntry implemented neither
                // interface, reading would throw even with the key present.
                if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) || Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
                    __wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                    if (__wayOfEntry == null) {
                        throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(FragmentWayOfEntry::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"wayOfEntry\" is missing and does not have an android:defaultValue")
            }
            // Reached only when all five values were found and non-null.
            return CalteVioFragmentArgs(__pdfFile, __title, __flavor, __tripPnr,
                    __wayOfEntry)
        }
    }

    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is tried first, so a type implementing both would be stored as Parcelable;
        // File is not Parcelable and goes to putSerializable.
        if (Parcelable::class.java.isAssignableFrom(File::class.java)) {
            __result.putParcelable("pdfFile", this.pdfFile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(File::class.java)) {
            __result.putSerializable("pdfFile", this.pdfFile as Serializable)
        } else {
            throw UnsupportedOperationException(File::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("title", this.title)
        __result.putString("flavor", this.flavor)
        __result.putString("tripPnr", this.tripPnr)
        // Whichever form is written here, fromBundle reads it back with bundle.get and a cast, so
        // both forms are accepted.
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            __result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            __result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
        } else {
            throw UnsupportedOperationException(FragmentWayOfEntry::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
}
