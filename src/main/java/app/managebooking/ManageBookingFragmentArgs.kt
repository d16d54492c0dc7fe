/*
 * Holds the navigation arguments for the manage-booking screen and rebuilds them from a Bundle.
 * fromBundle reads each key separately. paymentConfirmationType is the only required value, the
 * optional strings become null when their key is absent, and wayOfEntry falls back to FRAGMENT.
 * Invalid input fails with an exception instead of yielding a partly filled object.
 */
package app.managebooking

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import androidx.navigation.NavArgs
import java.io.Serializable

data class ManageBookingFragmentArgs(
    val paymentConfirmationType: PaymentConfirmationType,
    val url: String? = null,
    val postData: String? = null,
    val pnr: String? = null,
    val paymentConfirmationString: String? = null,
    val pmaNotificationState: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val wayOfEntry: FragmentWayOfEntry = FragmentWayOfEntry.FRAGMENT,
    val sduiActionTrackingKey: String? = null,
) : NavArgs {
    /**
     * Bundle.get(String) is deprecated on newer Android versions, and the suppression covers its
     * two uses below.
     */
    @Suppress("DEPRECATION")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ManageBookingFragmentArgs {
            // Sets the class loader before any read so that Parcelable or Serializable values
            // stored in the bundle can be unmarshalled into this module's classes.
            bundle.classLoader = ManageBookingFragmentArgs::class.java.classLoader
            // Each optional string follows the same pattern: null when the key is absent,
            // otherwise whatever getString returns, which may itself be null.
            val url: String?
            if (bundle.containsKey("url")) {
                url = bundle.getString("url")
            } else {
                url = null
            }
            val postData: String?
            if (bundle.containsKey("postData")) {
                postData = bundle.getString("postData")
            } else {
                postData = null
            }
            val pnr: String?
            if (bundle.containsKey("pnr")) {
                pnr = bundle.getString("pnr")
            } else {
                pnr = null
            }
            val paymentConfirmationString: String?
            if (bundle.containsKey("paymentConfirmationString")) {
                paymentConfirmationString = bundle.getString("paymentConfirmationString")
            } else {
                paymentConfirmationString = null
            }
            // A bundle without the paymentConfirmationType key throws IllegalArgumentException at
            // the bottom, even though the optional strings above were already read.
            if (bundle.containsKey("paymentConfirmationType")) {
                // This checks the class, not the stored value, so the outcome is the same on every
                // call. If the type were neither Parcelable nor Serializable, the method would
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentConfirmationType::class.java) ||
                    Serializable::class.java.isAssignableFrom(PaymentConfirmationType::class.java)
                ) {
                    // A present key with a null value is rejected. For example, a bundle with
                    // paymentConfirmationType mapped to null throws IllegalArgumentException
                    // rather than falling back to a default.
                    val paymentConfirmationType =
                        bundle.get("paymentConfirmationType") as PaymentConfirmationType?
                            ?: throw IllegalArgumentException("Argument \"paymentConfirmationType\" is marked as non-null but was passed a null value.")
                    val pmaNotificationState: String?
                    if (bundle.containsKey("pmaNotificationState")) {
                        pmaNotificationState = bundle.getString("pmaNotificationState")
                    } else {
                        pmaNotificationState = null
                    }
                    val firstName: String?
                    if (bundle.containsKey("firstName")) {
                        firstName = bundle.getString("firstName")
                    } else {
                        firstName = null
                    }
                    val lastName: String?
                    if (bundle.containsKey("lastName")) {
                        lastName = bundle.getString("lastName")
                    } else {
                        lastName = null
                    }
                    // Unlike paymentConfirmationType, an absent wayOfEntry is allowed and defaults
                    // to FRAGMENT, matching the constructor default. A present but null value
                    // still throws.
                    val wayOfEntry: FragmentWayOfEntry
                    if (bundle.containsKey("wayOfEntry")) {
                        if (Parcelable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java) ||
                            Serializable::class.java.isAssignableFrom(FragmentWayOfEntry::class.java)
                        ) {
                            wayOfEntry =
                                bundle.get("wayOfEntry") as FragmentWayOfEntry?
                                    ?: throw IllegalArgumentException("Argument \"wayOfEntry\" is marked as non-null but was passed a null value.")
                        } else {
                            throw UnsupportedOperationException(FragmentWayOfEntry::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                    } else {
                        wayOfEntry = FragmentWayOfEntry.FRAGMENT
                    }
                    val sduiActionTrackingKey: String?
                    if (bundle.containsKey("sduiActionTrackingKey")) {
                        sduiActionTrackingKey = bundle.getString("sduiActionTrackingKey")
                    } else {
                        sduiActionTrackingKey = null
                    }
                    // Example: a bundle holding only paymentConfirmationType yields args with that
                    // type, every string null and wayOfEntry FRAGMENT.
                    return ManageBookingFragmentArgs(
                        paymentConfirmationType = paymentConfirmationType,
                        url = url,
                        postData = postData,
                        pnr = pnr,
                        paymentConfirmationString = paymentConfirmationString,
                        pmaNotificationState = pmaNotificationState,
                        firstName = firstName,
                        lastName = lastName,
                        wayOfEntry = wayOfEntry,
                        sduiActionTrackingKey = sduiActionTrackingKey
                    )
                } else {
                    throw UnsupportedOperationException(PaymentConfirmationType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentConfirmationType\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
