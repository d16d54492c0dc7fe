package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import booking.criteria.TripType

/**
 * Preselection for the destination finder page. Every field may be null; NorriNoUrls adds only the
 * ones that are set to the page's query.
 */
@Keep
data class NorriNoParams(
    val originCityName: String? = null,
    val tripType: TripType? = null,
    val cabin: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(originCityName)
        dest.writeString(tripType?.name)
        dest.writeString(cabin)
    }

    companion object CREATOR : Parcelable.Creator<NorriNoParams> {
        override fun createFromParcel(parcel: Parcel): NorriNoParams =
            NorriNoParams(
                originCityName = parcel.readString(),
                tripType = parcel.readString()?.let { TripType.valueOf(it) },
                cabin = parcel.readString(),
            )

        override fun newArray(size: Int): Array<NorriNoParams?> = arrayOfNulls(size)
    }
}
