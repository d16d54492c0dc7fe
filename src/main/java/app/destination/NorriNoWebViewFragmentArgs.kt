/*
 * Rebuilds the destination screen's navigation arguments from a Bundle. It requires a non-null
 * destinationPageUrlType entry and throws otherwise.
 */
package app.destination

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.navigation.booking.DestinationPageUrlType
import java.io.Serializable

data class NorriNoWebViewFragmentArgs(
    val destinationPageUrlType: DestinationPageUrlType,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NorriNoWebViewFragmentArgs {
            // The bundle's class loader is set so that a Parcelable or Serializable value of an
            // app class can be read back.
            bundle.classLoader = NorriNoWebViewFragmentArgs::class.java.classLoader
            if (bundle.containsKey("destinationPageUrlType")) {
                // Throws UnsupportedOperationException when the type is neither Parcelable nor
                // Serializable. Enums are Serializable, so they pass.
                if (!Parcelable::class.java.isAssignableFrom(DestinationPageUrlType::class.java) &&
                    !Serializable::class.java.isAssignableFrom(DestinationPageUrlType::class.java)
                ) {
                    throw UnsupportedOperationException(
                        DestinationPageUrlType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
                // The key can be present with a null value, for example after putSerializable(key,
                // null). That case reaches the IllegalArgumentException below.
                val destinationPageUrlType =
                    bundle["destinationPageUrlType"] as DestinationPageUrlType?
                if (destinationPageUrlType == null) {
                    throw IllegalArgumentException(
                        "Argument \"destinationPageUrlType\" is marked as non-null but was passed a null value.",
                    )
                } else {
                    return NorriNoWebViewFragmentArgs(destinationPageUrlType)
                }
            } else {
                // A bundle that lacks the key entirely ends here.
                throw IllegalArgumentException(
                    "Required argument \"destinationPageUrlType\" is missing and does not have an android:defaultValue",
                )
            }
        }
    }
}
