/*
 * Carries the settings for an airport picker between Android components by writing them to a
 * Parcel by hand and reading them back in the same order through CREATOR. Nullable enums are
 * written as an int presence flag followed by their name. The chooser type uses its own parcel
 * code. The excluded airport is written as a Serializable. Any field that is added or reordered
 * must be changed in both writeToParcel and createFromParcel.
 */
package com.ixlelia.lhgroupapp.navigation.airport

import booking.BookingClass
import booking.BookingType
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.ixlelia.lhgroupapp.domain.airport.SelectedAirport

@Keep
data class AirportChooserCriteria(
    val title: String = "",
    val airportChooserType: AirportChooserType,
    val tripType: BookingType? = null,
    val bookingClass: BookingClass? = null,
    val airportToExclude: SelectedAirport? = null,
    val legIndex: Int = -1
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        airportChooserType.writeToParcel(parcel, flags)
        // A set value writes 1 and then its enum name, while null writes only 0, for example a
        // null tripType writes just 0. The reader checks this flag before reading a string.
        if (tripType != null) {
            parcel.writeInt(1)
            parcel.writeString(tripType.name)
        } else {
            parcel.writeInt(0)
        }
        if (bookingClass != null) {
            parcel.writeInt(1)
            parcel.writeString(bookingClass.name)
        } else {
            parcel.writeInt(0)
        }
        // writeSerializable accepts null and readSerializable gives null back, so this field needs
        // no presence flag.
        parcel.writeSerializable(airportToExclude)
        parcel.writeInt(legIndex)
    }

    companion object {
        @JvmField
        val CREATOR = AirportChooserCriteriaCreator()
    }

    class AirportChooserCriteriaCreator: Parcelable.Creator<AirportChooserCriteria> {
        /**
         * Reads must match the write order exactly. valueOf throws on an unknown name, and the !!
         * throws if a string reads back as null.
         */
        override fun createFromParcel(parcel: Parcel) = AirportChooserCriteria(
            title = parcel.readString()!!,
            airportChooserType = AirportChooserType.CREATOR.createFromParcel(parcel),
            tripType = if (parcel.readInt() == 0)
                null
            else
                BookingType.valueOf(parcel.readString()!!),
            bookingClass = if (parcel.readInt() == 0)
                null
            else
                BookingClass.valueOf(parcel.readString()!!),
            airportToExclude = parcel.readSerializable() as SelectedAirport?,
            legIndex = parcel.readInt()
        )

        override fun newArray(size: Int): Array<AirportChooserCriteria?> {
            return arrayOfNulls(size)
        }
    }
}
