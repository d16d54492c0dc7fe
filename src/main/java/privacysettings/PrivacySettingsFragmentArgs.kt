/*
 * Holds the navigation argument that states why privacy settings are shown, defaulting to
 * onboarding. fromBundle reads it under the key privacy_settings_show_reason. A missing key gives
 * the default, and a present null value throws IllegalArgumentException. A type that is neither
 * Parcelable nor Serializable throws UnsupportedOperationException.
 */
package privacysettings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import java.io.Serializable

data class PrivacySettingsFragmentArgs(

  val privacySettingsShowReason: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING

):NavArgs {
    @SuppressWarnings("unchecked")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacySettingsFragmentArgs {
            // Set to this class's loader so that bundled Parcelable or Serializable values of app
            // classes can be unmarshalled.
            bundle.classLoader = PrivacySettingsFragmentArgs::class.java.classLoader
            val __privacySettingsShowReason : PrivacySettingsShowReason?
            if (bundle.containsKey("privacy_settings_show_reason")) {

                // The check is made on the declared type, not on the stored value. A stored value
                // of another type fails at the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java) || Serializable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    __privacySettingsShowReason = bundle.get("privacy_settings_show_reason") as PrivacySettingsShowReason?
                    if (__privacySettingsShowReason == null) {
                        throw IllegalArgumentException("Argument \"privacy_settings_show_reason\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(PrivacySettingsShowReason::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __privacySettingsShowReason  = PrivacySettingsShowReason.ON_BOARDING
            }
            return PrivacySettingsFragmentArgs(__privacySettingsShowReason)
        }
    }

    override fun toString(): String {
        return "PrivacySettingsCustomizationFragmentArgs(privacySettingsShowReason=$privacySettingsShowReason)"
    }
}
