/*
 * Two entry points, each with a root label, parceled by constant name and restored through
 * valueOf, the same scheme CysaTixRootEntry uses.
 */
package com.ixlelia.lhgroupapp.navigation.rotations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Set of Rotation's possible root entry points.
 *
 * [Parcelable] is manually implemented.
 */
@Keep
enum class RotationsRootEntry(
    val root: String
) : Parcelable {
    FLIGHT_DETAILS("flight details"),
    FLIGHT_STATUS_RESULT_DETAILS("flight status result details");

    companion object {
        @JvmField
        val CREATOR = ParcelCreator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    class ParcelCreator : Parcelable.Creator<RotationsRootEntry> {
        override fun createFromParcel(parcel: Parcel): RotationsRootEntry {
            // A missing string, or a name that matches neither constant, throws instead of falling
            // back to a default.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<RotationsRootEntry?> {
            return arrayOfNulls(size)
        }
    }
}
