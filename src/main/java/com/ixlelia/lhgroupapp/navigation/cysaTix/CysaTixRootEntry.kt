/*
 * Enumerates entry points, each with a descriptive source string, and makes them parcelable by
 * hand: only the constant's name is written, and the creator turns it back into the constant with
 * valueOf.
 */
package com.ixlelia.lhgroupapp.navigation.cysaTix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Set of Flight Radar's possible root entry points.
 *
 * [Parcelable] is manually implemented.
 *
 * @property source Source string describing the entry point
 */
@Keep
enum class CysaTixRootEntry(
    val source: String
) : Parcelable {
    ROTATIONS_VIA_FLIGHT_DETAILS(source = "flight rotation | rootEntry:flight details"),
    ROTATIONS_VIA_FLIGHT_STATUS(source = "flight rotation | rootEntry:flight status result details"),
    FLIGHT_DETAILS(source = "flight details"),
    FLIGHT_STATUS(source = "flight status");

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * The name is written, not source, so renaming a constant breaks the restoring of parcels
     * written under the old name, while editing a source string does not.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<CysaTixRootEntry> {
        override fun createFromParcel(parcel: Parcel): CysaTixRootEntry {
            // A null string fails the !! check, and an unknown name makes valueOf throw. No
            // default constant is returned.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CysaTixRootEntry?> {
            return arrayOfNulls(size)
        }
    }
}
