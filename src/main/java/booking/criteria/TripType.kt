package booking.criteria

import android.os.Parcel
import android.os.Parcelable

enum class TripType : Parcelable {
    ONEWAY, RETURN;

    override fun describeContents(): Int = 0

    /**
     * Written by name and restored with valueOf, so reordering constants is harmless, but a
     * renamed constant no longer matches a previously written name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TripType> = object :
            Parcelable.Creator<TripType> {
            override fun createFromParcel(parcel: Parcel): TripType = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<TripType?> = arrayOfNulls(size)
        }
    }
}
