/*
 * Reads the optional SeldeZa entry data from a navigation Bundle into a NavArgs value.
 */
package seldeza

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData
import java.io.Serializable

data class SeldeZaFragmentArgs(
        val entryData: SeldeZaEntryData? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SeldeZaFragmentArgs {
            // Uses this class's loader so that entry data stored as Parcelable or Serializable can
            // be read back from the bundle.
            bundle.classLoader = SeldeZaFragmentArgs::class.java.classLoader
            val __entryData : SeldeZaEntryData?
            if (bundle.containsKey("entryData")) {
                // The check runs on the declared class, so if SeldeZaEntryData were neither
                // Parcelable nor Serializable, every bundle containing the key would throw.
                if (Parcelable::class.java.isAssignableFrom(SeldeZaEntryData::class.java) ||
                        Serializable::class.java.isAssignableFrom(SeldeZaEntryData::class.java)) {
                    __entryData = bundle.get("entryData") as SeldeZaEntryData?
                } else {
                    throw UnsupportedOperationException(SeldeZaEntryData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __entryData = null
            }
            return SeldeZaFragmentArgs(__entryData)
        }
    }
}
