/*
 * Lists which picker flow an airport chooser serves, and parcels a constant as its name string
 * alone. The creator restores it with valueOf, so renaming a constant breaks parcels written under
 * the old name. A null or unknown string throws.
 */
package com.ixlelia.lhgroupapp.navigation.airport

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class AirportChooserType: Parcelable {
    BOOKING_ORIGIN,
    BOOKING_DESTINATION,
    FLIGHT_STATUS_BY_ROUTE_FROM,
    FLIGHT_STATUS_BY_ROUTE_TO,
    FLIGHT_STATUS_BY_AIRPORT;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR = AirportChooserTypeCreator()
    }

    class AirportChooserTypeCreator: Parcelable.Creator<AirportChooserType> {
        override fun createFromParcel(parcel: Parcel): AirportChooserType {
            return AirportChooserType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AirportChooserType?> {
            return arrayOfNulls(size)
        }
    }
}
