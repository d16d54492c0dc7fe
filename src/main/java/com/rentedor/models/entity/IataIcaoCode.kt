/*
 * Holds an optional pair of codes, iata and icao, with hand-written Parcelable support. Both are
 * written as strings and read back in the same order. Changing the order on only one side would
 * swap the fields.
 */
package com.rentedor.models.entity

import android.os.Parcel
import android.os.Parcelable

class IataIcaoCode(@JvmField val iata: String? = null, @JvmField val icao: String? = null) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(iata)
        dest.writeString(icao)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<IataIcaoCode> = object : Parcelable.Creator<IataIcaoCode> {
            override fun createFromParcel(source: Parcel): IataIcaoCode = IataIcaoCode(
                source.readString(),
                source.readString(),
            )

            // Returns an array of nulls of the requested size.
            override fun newArray(size: Int): Array<IataIcaoCode?> = arrayOfNulls(size)
        }
    }
}
