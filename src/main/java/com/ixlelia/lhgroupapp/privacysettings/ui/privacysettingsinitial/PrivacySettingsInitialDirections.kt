/*
 * Builds the navigation action that leads from the initial privacy screen to the customization
 * screen and carries the show reason as an argument. The private action class can only be created
 * through the companion factory; its action id comes from PrivacyNavigationIds, and a fresh
 * arguments Bundle is built each time it is read.
 */
package com.ixlelia.lhgroupapp.privacysettings.ui.privacysettingsinitial

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.privacysettings.consentmanager.PrivacySettingsShowReason
import java.io.Serializable
import privacy.PrivacyNavigationIds

class PrivacySettingsInitialDirections {

    private data class ActionPrivacySettingsInitialToCustomization(private val privacySettingsShowReason: PrivacySettingsShowReason = PrivacySettingsShowReason.ON_BOARDING) : NavDirections {
        override val actionId: Int = PrivacyNavigationIds.actionToCustomization

        override val arguments: Bundle
            get() = Bundle().apply {
                // The type check decides how the reason is stored under
                // "privacy_settings_show_reason": as Parcelable if the type implements it,
                // otherwise as Serializable. If it implements neither, the Bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
                    this.putParcelable("privacy_settings_show_reason", privacySettingsShowReason as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PrivacySettingsShowReason::class.java)) {
                    this.putSerializable("privacy_settings_show_reason", privacySettingsShowReason as Serializable)
                }
            }
    }

    companion object {
        fun actionPrivacySettingsInitialToCustomization(privacySettingsShowReason: PrivacySettingsShowReason): NavDirections = ActionPrivacySettingsInitialToCustomization(privacySettingsShowReason)
    }
}
