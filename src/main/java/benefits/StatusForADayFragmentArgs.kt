/*
 * Reads the navigation argument "boundId" out of a Bundle. A missing key and a null value are both
 * rejected with IllegalArgumentException.
 */
package benefits

import android.os.Bundle
import androidx.navigation.NavArgs

data class StatusForADayFragmentArgs(val boundId: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatusForADayFragmentArgs {
            // The class loader is set before any value is read so the bundle can unparcel its
            // contents.
            bundle.classLoader = StatusForADayFragmentArgs::class.java.classLoader
            // The key is checked first because getString also returns null for an absent key.
            // Without this check a missing argument could not be told apart from an explicit null.
            if (!bundle.containsKey("boundId")) {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val boundId = bundle.getString("boundId")
            if (boundId == null) {
                throw IllegalArgumentException("Argument \"boundId\" is marked as non-null but was passed a null value.")
            }
            return StatusForADayFragmentArgs(boundId)
        }
    }

}
