/*
 * Navigation arguments for the OneId login screen, read from a Bundle. screenTag is required and
 * must be non-null. isGoToRegister is optional and defaults to false.
 */
package app.auth4

import android.os.Bundle
import androidx.navigation.NavArgs

data class OneIdLoginFragmentArgs(
    val screenTag: String,
    val isGoToRegister: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OneIdLoginFragmentArgs {
            // The class loader is set before any read, so that values are unparcelled with this
            // app's classes.
            bundle.classLoader = OneIdLoginFragmentArgs::class.java.classLoader
            val __screenTag: String?
            if (bundle.containsKey("screenTag")) {
                __screenTag = bundle.getString("screenTag")
                // A key that is present but holds null is rejected just like a missing key, with
                // its own message.
                if (__screenTag == null) {
                    throw IllegalArgumentException("Argument \"screenTag\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"screenTag\" is missing and does not have an android:defaultValue")
            }
            val __isGoToRegister: Boolean
            if (bundle.containsKey("isGoToRegister")) {
                __isGoToRegister = bundle.getBoolean("isGoToRegister")
            } else {
                // A missing key is not an error here, unlike screenTag.
                __isGoToRegister = false
            }
            return OneIdLoginFragmentArgs(__screenTag, __isGoToRegister)
        }
    }
}
