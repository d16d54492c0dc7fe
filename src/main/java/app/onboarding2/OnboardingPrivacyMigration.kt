/*
 * DataStore preferences migration that adds the SHOW_PRIVACY_SETTINGS flag. It runs only when
 * stored data exists and lacks that key. It copies the old SHOW_ONBOARDING value into the new key,
 * using true when that value is missing, and removes the welcome-screen key. Because the new key
 * is then present, shouldMigrate returns false afterwards, so the migration applies once.
 */
package app.onboarding2

import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey

object OnboardingPrivacyMigration : DataMigration<Preferences> {
    override suspend fun cleanUp() = Unit

    /**
     * Empty preferences are skipped, so a store with no data gets no SHOW_PRIVACY_SETTINGS entry.
     */
    override suspend fun shouldMigrate(currentData: Preferences): Boolean =
        currentData.asMap().isNotEmpty() &&
            !currentData.contains(booleanPreferencesKey("SHOW_PRIVACY_SETTINGS"))

    override suspend fun migrate(currentData: Preferences): Preferences {
        val preferencesEditor = currentData.toMutablePreferences()
        // Read before any edits. A missing entry defaults to true, so SHOW_PRIVACY_SETTINGS
        // becomes true.
        val shouldShowOnboarding = preferencesEditor[booleanPreferencesKey("SHOW_ONBOARDING")] ?: true

        return preferencesEditor.apply {
            setOnboardingWelcome()
            setPrivacySettings(shouldShowOnboarding)
        }.toPreferences()
    }

    // Drops the stored entry for this key
    private fun MutablePreferences.setOnboardingWelcome() {
        remove(booleanPreferencesKey("SHOW_ONBOARDING_WELCOME_SCREEN"))
    }

    private fun MutablePreferences.setPrivacySettings(enabled: Boolean) {
        // plusAssign overwrites any existing value for the key.
        plusAssign(
            booleanPreferencesKey("SHOW_PRIVACY_SETTINGS") to enabled
        )
    }
}
