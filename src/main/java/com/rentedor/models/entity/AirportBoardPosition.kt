/*
 * Holds an airport's coordinates, optional elevation and optional country and region, and moves
 * them through a Parcel. Each nullable field is written as an int flag, 0 for absent and 1 for
 * present, followed by the value only when it is present. createFromParcel reads the same flags in
 * the same order. The nested country and region types write their fields inline, so the outer
 * reader rebuilds them through their own CREATOR objects rather than a class-name lookup.
 */
package com.rentedor.models.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
class AirportBoardPosition(
    @JvmField val latitude: Double = 0.0,
    @JvmField val longitude: Double = 0.0,
    @JvmField val elevation: Int? = null,
    @JvmField val country: AirportBoardAirportDetailsPositionCountry? = null,
    @JvmField val region: AirportBoardAirportDetailsPositionRegion? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        // A null elevation writes only 0; an elevation of 300 writes 1 and then 300.
        if (elevation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(elevation)
        }
        if (country == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            country.writeToParcel(parcel, flags)
        }
        if (region == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            region.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<AirportBoardPosition> {
        /**
         * Each flag read sits right before its value read, and arguments run left to right. With
         * elevation null and country present, the reader sees 0, then 1, name and code, then the
         * region flag.
         */
        override fun createFromParcel(parcel: Parcel) = AirportBoardPosition(
            parcel.readDouble(),
            parcel.readDouble(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            if (parcel.readInt() != 0) AirportBoardAirportDetailsPositionCountry.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) AirportBoardAirportDetailsPositionRegion.CREATOR.createFromParcel(parcel) else null
        )

        override fun newArray(size: Int): Array<AirportBoardPosition?> = arrayOfNulls(size)
    }

    data class AirportBoardAirportDetailsPositionCountry(
        @JvmField val name: String? = null,
        val code: String? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(code)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AirportBoardAirportDetailsPositionCountry> {
            override fun createFromParcel(parcel: Parcel) =
                AirportBoardAirportDetailsPositionCountry(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<AirportBoardAirportDetailsPositionCountry?> =
                arrayOfNulls(size)
        }
    }

    /**
     * Carries only the city, written as one nullable string.
     */
    data class AirportBoardAirportDetailsPositionRegion(
        @JvmField val city: String? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(city)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<AirportBoardAirportDetailsPositionRegion> {
            override fun createFromParcel(parcel: Parcel) =
                AirportBoardAirportDetailsPositionRegion(parcel.readString())

            override fun newArray(size: Int): Array<AirportBoardAirportDetailsPositionRegion?> =
                arrayOfNulls(size)
        }
    }
}
