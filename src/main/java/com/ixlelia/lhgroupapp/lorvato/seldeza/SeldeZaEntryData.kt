/*
 * Parcelable value of last name, order id and URL, with one shared empty instance.
 */
package com.ixlelia.lhgroupapp.lorvato.seldeza

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SeldeZaEntryData(
    val lastName: String,
    val orderId: String,
    val url: String,
) : Parcelable {
    /**
     * Data-class equality: any instance with all three fields empty counts.
     */
    val isEmpty: Boolean
        get() = this == EMPTY

    companion object {
        private val EMPTY = SeldeZaEntryData("", "", "")

        fun getEmpty(): SeldeZaEntryData = EMPTY
    }
}
