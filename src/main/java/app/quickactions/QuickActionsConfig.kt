/*
 * Hand-written Parcelable that carries the allowed quick actions and the element type into a
 * sheet's arguments bundle.
 */
package app.quickactions

import android.os.Parcel
import android.os.Parcelable

data class QuickActionsConfig(
    val bookNow: Boolean,
    val share: Boolean,
    val export: Boolean,
    val remove: Boolean,
    val elementType: ElementType2,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * The write order must match the read order in createFromParcel. Booleans are written as 1/0
     * ints and the enum is written by its name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (bookNow) 1 else 0)
        dest.writeInt(if (share) 1 else 0)
        dest.writeInt(if (export) 1 else 0)
        dest.writeInt(if (remove) 1 else 0)
        dest.writeString(elementType.name)
    }

    companion object CREATOR : Parcelable.Creator<QuickActionsConfig> {
        override fun createFromParcel(parcel: Parcel) = QuickActionsConfig(
            bookNow = parcel.readInt() != 0,
            share = parcel.readInt() != 0,
            export = parcel.readInt() != 0,
            remove = parcel.readInt() != 0,
            elementType = ElementType2.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<QuickActionsConfig?>(size)
    }
}
