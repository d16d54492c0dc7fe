package onboarding.goToProfile

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Holds navigation argument for the go-to-profile screen.
 * Defines whether the screen shows a back button.
 */
data class GoToProfileFragmentArgs(val hasBackButton: Boolean = true) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GoToProfileFragmentArgs {
            // The class loader is set before any value is read, so values are resolved with this
            // module's classes.
            bundle.classLoader = GoToProfileFragmentArgs::class.java.classLoader

            // A missing key falls back to true, the same as the constructor default, so an empty
            // bundle shows the back button.
            val hasBackButton =
                if (bundle.containsKey("hasBackButton")) {
                    bundle.getBoolean("hasBackButton")
                } else {
                    true
                }

            return GoToProfileFragmentArgs(hasBackButton = hasBackButton)
        }
    }
}
