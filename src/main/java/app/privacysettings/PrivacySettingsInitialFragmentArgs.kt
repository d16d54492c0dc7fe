/*
 * Rebuilds the navigation argument that says why privacy settings are shown. If the Bundle lacks
 * the key it falls back to ON_BOARDING, the same default as the constructor. A key that is present
 * but holds null, or a type that cannot be stored in a Bundle, makes it throw instead.
 */
package app.privacysettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import java.io.Serializable

data class PrivacySettingsInitialFragmentArgs(
    val privacySettingsShowReason: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacySettingsInitialFragmentArgs {
            bundle.classLoader = PrivacySettingsInitialFragmentArgs::class.java.classLoader
            // Only a missing key selects the default. A present key must hold a non-null value.
            val reason: PrivacySettingsShowReason = if (bundle.containsKey("privacy_settings_show_reason")) {
                // This is a runtime check that the type can be stored in a Bundle, and a type that
                // is neither Parcelable nor Serializable is rejected with
                // UnsupportedOperationException.
                if (!Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java) && !Serializable::class.java.isAssignableFrom(
                        PrivacySettingsShowReason::class.java
                    )) {
                    throw UnsupportedOperationException(PrivacySettingsShowReason::class.java
                        .name + " must implement Parcelable or Serializable or must be an" + " Enum.")
                }
                // Bundle.get returns an untyped value, so a stored value of another type fails
                // this cast with ClassCastException.
                bundle.get("privacy_settings_show_reason") as PrivacySettingsShowReason?
                    ?: throw IllegalArgumentException("Argument \"privacy_settings_show_reason\" is " +
                        "marked as non-null but was passed a null value.")
            } else {
                PrivacySettingsShowReason.ON_BOARDING
            }
            return PrivacySettingsInitialFragmentArgs(reason)
        }
    }
}
