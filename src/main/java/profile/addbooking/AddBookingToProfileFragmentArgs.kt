/*
 * Reads the add-booking navigation arguments from a Bundle into a data class whose three optional
 * fields default to null.
 */
package profile.addbooking

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddBookingToProfileFragmentArgs(
    val pnr: String? = null,
    val firstName: String? = null,
    val lastName: String? = null
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddBookingToProfileFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = AddBookingToProfileFragmentArgs::class.java.classLoader
            return AddBookingToProfileFragmentArgs(
                pnr = if (bundle.containsKey("pnr")) {
                    bundle.getString("pnr")
                } else {
                    null
                },
                firstName = if (bundle.containsKey("firstName")) {
                    bundle.getString("firstName")
                } else {
                    null
                },
                lastName = if (bundle.containsKey("lastName")) {
                    bundle.getString("lastName")
                } else {
                    null
                }
            )
        }
    }
}
