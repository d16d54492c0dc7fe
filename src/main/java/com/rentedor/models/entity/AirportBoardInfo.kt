/*
 * Carries a flight's terminal, baggage and gate strings, any of which may be null, and writes them
 * to a Parcel in that order for CREATOR to read back.
 */
package com.rentedor.models.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AirportBoardInfo(
    @JvmField val terminal: String? = null,
    @JvmField val baggage: String? = null,
    @JvmField val gate: String? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(terminal)
        parcel.writeString(baggage)
        parcel.writeString(gate)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<AirportBoardInfo> {
        override fun createFromParcel(parcel: Parcel) = AirportBoardInfo(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<AirportBoardInfo?> = arrayOfNulls(size)
    }
}
