/*
 * Converts the check-in screen's navigation arguments to and from an Android Bundle, using each
 * property name as its key. toBundle writes all ten fields, and fromBundle reads them back. When a
 * key is absent, fromBundle falls back to the same defaults the constructor uses. The string
 * fields may be null. titleId and wayOfEntry are non-null, and are stored as Parcelable or
 * Serializable depending on what their types implement at runtime.
 */
package app.checkin2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments, and any key missing
 * from a Bundle falls back to the same default.
 */
data class CheckInFragmentArgs(
    val boundId: String? = null,
    val flightId: String? = null,
    val url: String? = null,
    val urlWithoutData: String? = null,
    val pnr: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val titleId: TitleId = TitleId.CHECK_IN,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
    val sduiActionTrackingKey: String? = null
) : NavArgs {
    /**
     * Null strings are still written, so their keys exist with null values. fromBundle then reads
     * back null, which matches the default for these fields.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("boundId", this.boundId)
        result.putString("flightId", this.flightId)
        result.putString("url", this.url)
        result.putString("urlWithoutData", this.urlWithoutData)
        result.putString("pnr", this.pnr)
        result.putString("firstName", this.firstName)
        result.putString("lastName", this.lastName)
        // The check runs on the class, not the value, to choose the put method. An enum is
        // Serializable, so it takes the second branch unless it also implements Parcelable. If
        // TitleId implements neither, no key is written, and fromBundle restores CHECK_IN.
        if (Parcelable::class.java.isAssignableFrom(TitleId::class.java)) {
            result.putParcelable("titleId", this.titleId as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
            result.putSerializable("titleId", this.titleId as Serializable)
        }
        // This follows the same rule as titleId. If neither interface applies, the key is skipped
        // and fromBundle restores FRAGMENT.
        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            result.putParcelable("wayOfEntry", this.wayOfEntry as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)) {
            result.putSerializable("wayOfEntry", this.wayOfEntry as Serializable)
        }
        result.putString("sduiActionTrackingKey", this.sduiActionTrackingKey)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CheckInFragmentArgs {
            // The Bundle needs this module's class loader so that Parcelable argument types can be
            // found when their values are unparcelled.
            bundle.classLoader = CheckInFragmentArgs::class.java.classLoader
            // A missing key and a key present with a null value both give null here.
            var boundId: String?
            if (bundle.containsKey("boundId")) {
                boundId = bundle.getString("boundId")
            } else {
                boundId = null
            }
            var flightId: String?
            if (bundle.containsKey("flightId")) {
                flightId = bundle.getString("flightId")
            } else {
                flightId = null
            }
            var url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
            } else {
                url = null
            }
            var urlWithoutData: String?
            if (bundle.containsKey("urlWithoutData")) {
                urlWithoutData = bundle.getString("urlWithoutData")
            } else {
                urlWithoutData = null
            }
            var pnr: String?
            if (bundle.containsKey("pnr")) {
                pnr = bundle.getString("pnr")
            } else {
                pnr = null
            }
            var firstName: String?
            if (bundle.containsKey("firstName")) {
                firstName = bundle.getString("firstName")
            } else {
                firstName = null
            }
            var lastName: String?
            if (bundle.containsKey("lastName")) {
                lastName = bundle.getString("lastName")
            } else {
                lastName = null
            }
            var titleId: TitleId?
            if (bundle.containsKey("titleId")) {
                // This guard mirrors the branch in toBundle, so it fails only when TitleId
                // supports neither storage form.
                if (!Parcelable::class.java.isAssignableFrom(TitleId::class.java) &&
                    !Serializable::class.java.isAssignableFrom(TitleId::class.java)
                ) {
                    throw UnsupportedOperationException(
                        TitleId::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A missing key gives CHECK_IN, but a key present with null throws. For example, a
                // Bundle with titleId = null fails here rather than falling back. A value of
                // another type fails the cast.
                titleId = bundle.get("titleId") as TitleId?
                if (titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                }
            } else {
                titleId = TitleId.CHECK_IN
            }
            var wayOfEntry: FragmentWayOfEntry?
            if (bundle.containsKey("wayOfEntry")) {
                // This is the same guard as for titleId, applied to FragmentWayOfEntry.
                if (!Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) &&
                    !Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)
                ) {
                    throw UnsupportedOperationException(
                        FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A present null value throws instead of falling back to FRAGMENT. Only a missing
                // key uses the default.
                wayOfEntry = bundle.get("wayOfEntry") as FragmentWayOfEntry?
                if (wayOfEntry == null) {
                    throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                }
            } else {
                wayOfEntry = FragmentWayOfEntry.FRAGMENT
            }
            var sduiActionTrackingKey: String?
            if (bundle.containsKey("sduiActionTrackingKey")) {
                sduiActionTrackingKey = bundle.getString("sduiActionTrackingKey")
            } else {
                sduiActionTrackingKey = null
            }
            // The arguments are positional, so this order must match the constructor's parameter
            // order.
            return CheckInFragmentArgs(boundId, flightId, url, urlWithoutData, pnr, firstName, lastName, titleId, wayOfEntry, sduiActionTrackingKey)
        }
    }
}
