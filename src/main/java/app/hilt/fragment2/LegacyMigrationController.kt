/*
 * Decides, once a host is attached, whether legacy user data still needs migrating, and acts on it
 * through the presenter's host. The check passes only when the feature flag is on and the
 * preferences do not yet record a finished migration. Signed-out users then have their stored
 * legacy credentials handed to the host. Signed-in users have the legacy data cleared, which also
 * records the migration as done.
 */
package app.hilt.fragment2

import app.config2.FeatureFlags2
import migration.MigrationPreferences
import app.ui.base.ComponentHolder
import auth.AuthStateStream
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import javax.inject.Inject

/**
 * UI component for checking if the legacy user data migration should be started.
 */
class LegacyMigrationController @Inject constructor(
    private val authStateProvider: AuthStateStream,
    private val featureConfig: FeatureFlags2,
    private val legacyMigrationPreferences: MigrationPreferences,
) : ComponentHolder<LegacyMigrationPresenter>() {

    // region [Pnr Credential Migration]
    private fun migrateLegacyCredentials() {
        // A null or empty list does nothing, so no migration is recorded and the next check runs
        // this again.
        component.host.getViewModel()
            .getLegacyCredentials()
            ?.takeIf { it.isNotEmpty() }
            ?.let { storedCredentials ->
                storeCredentials(storedCredentials)
            }
    }

    private fun storeCredentials(credentials: List<PNRCredentials>) {
        // taking the first PNRCredentials item
        // and replacing its last name with an empty string
        val firstPnrCredentials = credentials.first()
        // Only the first item is passed on; with two stored entries, for example, the second is
        // dropped.
        val savedCredential = firstPnrCredentials.copy(
            lastName = "",
        )

        component.host.setCredentials(pnrCredentials = savedCredential)
    }

    private fun clearLegacyData() {
        component.host.getViewModel().resetDataMigration()
    }
    // endregion

    private fun isMigrationNeeded(): Boolean {
        return featureConfig.isLegacyMigrationEnabled() && !legacyMigrationPreferences.isMigrated()
    }

    fun checkMigration() {
        if (!isMigrationNeeded()) {
            return
        }

        if (authStateProvider.isUnauthenticated()) {
            migrateLegacyCredentials()
        } else {
            clearLegacyData()
        }
    }
}
