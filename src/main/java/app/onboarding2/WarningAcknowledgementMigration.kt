/*
 * DataStore preferences migration that deletes two obsolete boolean keys. It runs when the store
 * is non-empty and holds at least one of them. migrate removes both, and removing an absent key
 * changes nothing. Once both keys are gone, shouldMigrate returns false, so the migration does not
 * run again.
 */
package app.onboarding2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

object WarningAcknowledgementMigration : DataMigration<Preferences> {

    override suspend fun cleanUp() = Unit

    /**
     * The key strings must match the stored spelling exactly, including COIVD; with any other
     * spelling, old entries would stay in place and the check would miss them.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        currentData.asMap().isNotEmpty() &&
            (
                currentData.contains(
                    booleanPreferencesKey("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT")
                ) ||
                    currentData.contains(booleanPreferencesKey("COIVD_CERTIFICATE_DATA_STORAGE"))
                )

    /**
     * Edits a mutable copy. The returned Preferences become the stored data.
     */
    override suspend fun migrate(currentData: Preferences): Preferences =
        currentData.toMutablePreferences().apply {
            acknowledgeExpirationWarning()
            acknowledgeCertificateStorage()
        }.toPreferences()

    // Drops the stored entry for this key
    private fun MutablePreferences.acknowledgeCertificateStorage() {
        remove(booleanPreferencesKey("COIVD_CERTIFICATE_DATA_STORAGE"))
    }

    // Drops the stored entry for this key
    private fun MutablePreferences.acknowledgeExpirationWarning() {
        remove(booleanPreferencesKey("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT"))
    }
}
