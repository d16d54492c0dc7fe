/*
 * Models four kinds of booking destination page target as a sealed Parcelable hierarchy. Each
 * variant writes its fields in a fixed order in writeToParcel, and its CREATOR companion reads
 * them back in that same order, so changing one side without the other corrupts the read.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
sealed class DestinationPageUrlType : Parcelable {
	@Keep
	data class NorriNoUri(
		val uri: Uri,
	) : DestinationPageUrlType() {
		override fun describeContents(): Int = 0
		override fun writeToParcel(dest: Parcel, flags: Int) {
			// The Uri is written together with its class name, so the read below needs a class
			// loader; the !! throws if a null was stored.
			dest.writeParcelable(uri, flags)
		}

		companion object CREATOR : Parcelable.Creator<NorriNoUri> {
			override fun createFromParcel(parcel: Parcel): NorriNoUri =
				NorriNoUri(parcel.readParcelable(NorriNoUri::class.java.classLoader)!!)

			override fun newArray(size: Int): Array<NorriNoUri?> = arrayOfNulls(size)
		}
	}

	@Keep
	data class NorriNo(
		val isCampaign: Boolean,
		val params: NorriNoParams? = null,
	) : DestinationPageUrlType() {
		override fun describeContents(): Int = 0
		override fun writeToParcel(dest: Parcel, flags: Int) {
			// Both flags are stored as ints: for isCampaign true and no params, the parcel gets 1
			// then 0 and nothing more.
			dest.writeInt(if (isCampaign) 1 else 0)
			if (params != null) {
				dest.writeInt(1)
				params.writeToParcel(dest, flags)
			} else {
				dest.writeInt(0)
			}
		}

		companion object CREATOR : Parcelable.Creator<NorriNo> {
			override fun createFromParcel(parcel: Parcel): NorriNo =
				NorriNo(
					isCampaign = parcel.readInt() != 0,
					params = if (parcel.readInt() == 0) {
						null
					} else {
						// Reads params in place through its CREATOR, matching the direct
						// writeToParcel call above, which writes no class name ahead of them.
						NorriNoParams.CREATOR.createFromParcel(parcel)
					}
				)

			override fun newArray(size: Int): Array<NorriNo?> = arrayOfNulls(size)
		}
	}

	@Keep
	data class TalteRioUri(
		val uri: Uri,
	) : DestinationPageUrlType() {
		override fun describeContents(): Int = 0
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeParcelable(uri, flags)
		}

		companion object CREATOR : Parcelable.Creator<TalteRioUri> {
			override fun createFromParcel(parcel: Parcel): TalteRioUri =
				TalteRioUri(parcel.readParcelable(TalteRioUri::class.java.classLoader)!!)

			override fun newArray(size: Int): Array<TalteRioUri?> = arrayOfNulls(size)
		}
	}

	@Keep
	data class TalteRio(
		val originCityName: String,
		val offerCityName: String,
	) : DestinationPageUrlType() {
		override fun describeContents(): Int = 0
		override fun writeToParcel(dest: Parcel, flags: Int) {
			// Origin is written before offer city, and createFromParcel reads them back by
			// position in that order.
			dest.writeString(originCityName)
			dest.writeString(offerCityName)
		}

		companion object CREATOR : Parcelable.Creator<TalteRio> {
			override fun createFromParcel(parcel: Parcel): TalteRio =
				TalteRio(parcel.readString()!!, parcel.readString()!!)

			override fun newArray(size: Int): Array<TalteRio?> = arrayOfNulls(size)
		}
	}
}
