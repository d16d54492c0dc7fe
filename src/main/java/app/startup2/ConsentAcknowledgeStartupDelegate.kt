/*
 * Sends the user to privacy settings when the current consent is not granted.
 */
package app.startup2

import app.consent4.ConsentVerifier
import app.navigation6.NavigationRouter
import app.startup.StartupItem

class ConsentAcknowledgeStartupDelegate(
    private val navigator: NavigationRouter,
    private val isCurrentConsentAcknowledgedInteractor: ConsentVerifier
) : StartupItem() {

    override suspend fun handle(): Boolean {
        super.handle()

        if (isCurrentConsentAcknowledgedInteractor.isConsentGranted().not()) {
            navigator.openPrivacySettingsAfterUpdate()
            // True only when navigation to privacy settings happened; otherwise false.
            return true
        }
        return false
    }
}
