/*
 * Supplies navigation directions that only trigger the privacySettingsAction, without arguments.
 */
package app.privacy

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class PrivacyConfigHolder {

    companion object {
        fun create(): NavDirections =
            ActionOnlyNavDirections(R.id.privacySettingsAction)
    }
}
