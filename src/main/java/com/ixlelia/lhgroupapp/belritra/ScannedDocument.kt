/*
 * Holds the fields read from a scanned identity document, serialised to JSON by Moshi under the
 * names given in @Json and passed between Android components as a Parcelable. Only id is
 * non-nullable; every other field may be null. writeToParcel and the Parcel constructor must
 * handle the ten fields in the same order, so adding or moving a field means changing both.
 */
package com.ixlelia.lhgroupapp.belritra

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScannedDocument(
    @Json(name = "docType")
    val type: String?,
    @Json(name = "docId")
    val id: String,
    @Json(name = "firstName")
    val firstName: String?,
    @Json(name = "lastName")
    val lastName: String?,
    @Json(name = "gender")
    val gender: String?,
    @Json(name = "issuingCountry")
    val issuingCountry: String?,
    @Json(name = "dateOfBirth")
    val dateOfBirth: String?,
    @Json(name = "documentNumber")
    val documentNumber: String?,
    @Json(name = "dateOfExpiry")
    val dateOfExpiry: String?,
    @Json(name = "validForCountry")
    val validForCountry: String?
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(id)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(gender)
        parcel.writeString(issuingCountry)
        parcel.writeString(dateOfBirth)
        parcel.writeString(documentNumber)
        parcel.writeString(dateOfExpiry)
        parcel.writeString(validForCountry)
    }

    override fun toString(): String {
        // Every value is replaced by fixed mask characters, so printing or logging the object
        // never shows document contents.
        return "ScannedDocument(type=\u2588\u2588\u2588\u2588\u2588, id='\u2588\u2588\u2588\u2588\u2588', firstName=\u2588\u2588\u2588\u2588\u2588, lastName='\u2588\u2588\u2588\u2588\u2588', gender='\u2588\u2588\u2588\u2588\u2588', nationality='\u2588\u2588\u2588\u2588\u2588', dateOfBirth='\u2588\u2588\u2588\u2588\u2588', documentNumber='\u2588\u2588\u2588\u2588\u2588', dateOfExpiry='\u2588\u2588\u2588\u2588\u2588', validForCountry='\u2588\u2588\u2588\u2588\u2588')"
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, which is why
     * the companion carries that name.
     */
    companion object CREATOR : Parcelable.Creator<ScannedDocument> {
        override fun createFromParcel(parcel: Parcel) = ScannedDocument(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ScannedDocument?>(size)
    }

    /**
     * readString returns null for a null that was written, and calling toString on it turns a null
     * id into the text "null" so the non-null parameter is satisfied.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString().toString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )
}
