/*
 * Carries a URL, an open-internally flag and an optional POST body, and parcels them in
 * declaration order.
 */
package com.ixlelia.lhgroupapp.navigation.booking

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class WebDradeMex(
	val url: String,
	val openInternal: Boolean,
	val postBody: String?,
): Parcelable {
	override fun describeContents(): Int = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(url)
		parcel.writeInt(if (openInternal) 1 else 0)
		// postBody may be null because writeString and readString handle null, whereas the read of
		// url uses !! and throws on null.
		parcel.writeString(postBody)
	}

	companion object CREATOR : Parcelable.Creator<WebDradeMex> {
		override fun createFromParcel(parcel: Parcel): WebDradeMex =
			WebDradeMex(
				url = parcel.readString()!!,
				openInternal = parcel.readInt() != 0,
				postBody = parcel.readString()
			)

		override fun newArray(size: Int): Array<WebDradeMex?> = arrayOfNulls(size)
	}
}
