/*
 * Holds an airline record that Gson fills by JSON key. The record can pass through a Parcel, shows
 * in a list as view type 6 that never expands, and sorts by name.
 */
package com.rentedor.models.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AirlineData(
    @SerializedName("name") @JvmField var name: String? = null,
    @SerializedName("icao") @JvmField var icao: String? = null,
    @SerializedName("id") @JvmField var id: Int = 0,
    @SerializedName("iata") @JvmField var iata: String? = null
) : Parcelable, ListItem, Comparable<AirlineData> {

    /**
     * Compares names ignoring case, so "delta" sorts before "Emirates"; throws
     * IllegalStateException if either name is null.
     */
    override fun compareTo(other: AirlineData): Int {
        val thisName = name ?: throw IllegalStateException(EXCEPTION_MESSAGE)
        val otherName = other.name ?: throw IllegalStateException(EXCEPTION_MESSAGE)
        return thisName.compareTo(otherName, true)
    }

    /**
     * The field order here must match the reads in createFromParcel: name, icao, id, iata.
     * writeString accepts null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(icao)
        parcel.writeInt(id)
        parcel.writeString(iata)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getViewType(): Int = 6

    override fun isViewExpanded(): Boolean = false

    /**
     * Ignored, so isViewExpanded stays false.
     */
    override fun setViewExpanded(isExpanded: Boolean) {}

    companion object {

        private const val EXCEPTION_MESSAGE = "name field must not be null"
        @JvmField
        val CREATOR: Parcelable.Creator<AirlineData> = object : Parcelable.Creator<AirlineData> {

            override fun createFromParcel(parcel: Parcel): AirlineData {
                // Arguments evaluate left to right, so the reads consume values in the order
                // writeToParcel wrote them.
                return AirlineData(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<AirlineData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
