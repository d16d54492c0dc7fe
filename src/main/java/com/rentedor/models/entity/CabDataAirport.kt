/*
 * Holds one airport's name, codes, position, timezone, visibility and info, and exposes flat
 * getters that return "" or 0 when a nested object is null. It is Parcelable: writeToParcel and
 * Creator.createFromParcel must keep the same order. That order is name, a 0/1 flag and then code,
 * a flag and then position, timezone via writeParcelable, visible as an int, and a flag and then
 * info.
 */
package com.rentedor.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.util.Locale

class CabDataAirport(
    @JvmField val name: String? = null,
    @JvmField val code: IataIcaoCode? = null,
    @JvmField val position: AirportBoardPosition? = null,
    @JvmField val timezone: AirportBoardTimezone? = null,
    val visible: Boolean = false,
    @JvmField val info: AirportBoardInfo? = null
) : Parcelable {
    val terminal: String
        get() = info?.terminal ?: ""

    val baggage: String
        get() = info?.baggage ?: ""

    val gate: String
        get() = info?.gate ?: ""

    val city: String
        get() = position?.region?.city ?: ""

    val pos: LatLng?
        get() = position?.let { LatLng(it.latitude, it.longitude) }

    val elevation: Int
        get() = position?.elevation ?: 0

    private val timezoneAbbr: String
        get() = timezone?.abbr ?: ""

    private val timezoneOffsetHours: String
        get() = timezone?.offsetHours ?: ""

    /**
     * With no offset-hours text, only the abbreviation is returned. Otherwise "+" is added when
     * timezoneOffset is zero or more; for a negative offset no sign is added, so offsetHours must
     * carry its own minus. For example, abbr "CET", offsetHours "1" and a positive offset give
     * "CET (UTC+1)". Locale.US keeps the format the same in every device locale.
     */
    val timezoneAbbrWithOffset: String
        get() = if (timezoneOffsetHours.isEmpty()) {
            timezoneAbbr
        } else "%s (UTC%s%s)".format(
            Locale.US,
            timezoneAbbr, if (timezoneOffset < 0) "" else "+", timezoneOffsetHours
        )

    val timezoneOffset: Int
        get() = timezone?.offset ?: 0

    val iataCode: String
        get() = code?.iata ?: ""

    /**
     * Returns "" in place of a null name.
     */
    fun getName(): String = name ?: ""

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The 0/1 presence flag tells createFromParcel whether a nested object follows. Without
        // it, a null field could not be told apart from the next field's data.
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            code.writeToParcel(dest, flags)
        }
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            position.writeToParcel(dest, flags)
        }
        // Unlike the other nested fields, timezone goes through writeParcelable, which handles
        // null itself. It must be read back with readParcelable.
        dest.writeParcelable(timezone, flags)
        dest.writeInt(if (visible) 1 else 0)
        if (info == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            info.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CabDataAirport> {
        /**
         * Fields are read in exactly the order writeToParcel wrote them, so any change on one side
         * must be copied to the other. Otherwise later fields are read from the wrong offsets.
         */
        override fun createFromParcel(parcel: Parcel): CabDataAirport {
            return CabDataAirport(
                name = parcel.readString(),
                code = if (parcel.readInt() == 0) null else IataIcaoCode.CREATOR.createFromParcel(parcel),
                position = if (parcel.readInt() == 0) null else AirportBoardPosition.CREATOR.createFromParcel(parcel),
                timezone = parcel.readParcelable(CabDataAirport::class.java.classLoader),
                visible = parcel.readInt() != 0,
                info = if (parcel.readInt() == 0) null else AirportBoardInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CabDataAirport?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CabDataAirport> = Creator()
    }
}
