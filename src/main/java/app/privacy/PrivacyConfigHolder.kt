package app.privacy

import app.resources5.a_2
import app.resources5.i0_2

class PrivacyConfigHolder {

    companion object {
        /**
         * Builds a new value from the privacy settings action id on every call.
         */
        fun create(): i0_2 =
            a_2(R.id.privacySettingsAction)
    }
}
