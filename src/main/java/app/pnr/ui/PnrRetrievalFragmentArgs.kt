/*
 * Reads the PNR retrieval screen's navigation arguments from a Bundle into an immutable data
 * class. When a key is absent, it falls back to null credentials or to the shared default
 * destination.
 */
package app.pnr.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import navigation.DefaultValues
import java.io.Serializable

data class PnrRetrievalFragmentArgs(

    val pnrCredentials: PNRCredentials? = null,
    val destination: Int = DefaultValues.defaultDestination
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PnrRetrievalFragmentArgs {
            // Set before any read so the Bundle can unmarshal PNRCredentials with this app's class
            // loader.
            bundle.classLoader = PnrRetrievalFragmentArgs::class.java.classLoader
            val __pnrCredentials : PNRCredentials?
            if (bundle.containsKey("pnrCredentials")) {
                // PNRCredentials must be Parcelable or Serializable, or reading fails at once with
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PNRCredentials::class.java) ||
                        Serializable::class.java.isAssignableFrom(PNRCredentials::class.java)) {
                    // A present key that holds null yields null credentials, while a value of
                    // another type throws ClassCastException.
                    __pnrCredentials = bundle.get("pnrCredentials") as PNRCredentials?
                } else {
                    throw UnsupportedOperationException(PNRCredentials::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __pnrCredentials = null
            }
            val __destination : Int
            // A missing key falls back to the default, but a non-Int value stored under the key
            // makes getInt return 0.
            if (bundle.containsKey("destination")) {
                __destination = bundle.getInt("destination")
            } else {
                __destination = DefaultValues.defaultDestination
            }
            return PnrRetrievalFragmentArgs(__pnrCredentials, __destination)
        }
    }
}
