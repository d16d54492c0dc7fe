/*
 * Reads the help page's booking id out of a navigation bundle.
 */
package app.help

import android.os.Bundle
import androidx.navigation.NavArgs

/** The help page's argument: the booking it is for. */
data class HelpFragmentArgs(val bookingId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpFragmentArgs {
            bundle.classLoader = HelpFragmentArgs::class.java.classLoader
            // A missing or null bookingId makes requireNotNull throw IllegalArgumentException with
            // this message.
            val bookingId = requireNotNull(bundle.getString("bookingId")) {
                "Argument \"bookingId\" is missing or null"
            }
            return HelpFragmentArgs(bookingId)
        }
    }
}
