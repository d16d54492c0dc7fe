/*
 * Two named show reasons, onboarding or version update; @Keep preserves them under shrinking.
 */
package com.ixlelia.lhgroupapp.privacysettings.consentmanager

import androidx.annotation.Keep

@Keep
enum class PrivacySettingsShowReason {
    ON_BOARDING,
    VERSION_UPDATE
}
