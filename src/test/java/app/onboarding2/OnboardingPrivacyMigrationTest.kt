/*
 * Runs two DataStore preference migrations on in-memory Preferences, calling shouldMigrate and
 * migrate directly inside runBlocking. For the onboarding migration it checks three things. An
 * empty store is left alone, the welcome flag is removed, and the privacy flag takes the
 * onboarding flag's value, or true when that flag is absent. For the warning acknowledgement
 * migration it checks that both keys go and that an unrelated key stays. Every migrating case also
 * checks that shouldMigrate is false on the result, so the migration does not run a second time.
 */
package app.onboarding2

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.preferencesOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class OnboardingPrivacyMigrationTest {
    /**
     * Preferences keys are equal by name, so these names must match the stored ones exactly.
     */
    private val showOnboarding = booleanPreferencesKey("SHOW_ONBOARDING")
    private val welcome = booleanPreferencesKey("SHOW_ONBOARDING_WELCOME_SCREEN")
    private val privacy = booleanPreferencesKey("SHOW_PRIVACY_SETTINGS")

    @Test
    fun emptyStoreIsNotMigrated() = runBlocking {
        assertFalse(OnboardingPrivacyMigration.shouldMigrate(emptyPreferences()))
    }

    @Test
    fun migrationDropsWelcomeFlagAndCopiesOnboardingFlagToPrivacy() = runBlocking {
        // Onboarding already done (false) with the old welcome flag present, so a migration is
        // due.
        val old = preferencesOf(showOnboarding to false, welcome to true)
        assertTrue(OnboardingPrivacyMigration.shouldMigrate(old))

        val migrated = OnboardingPrivacyMigration.migrate(old)

        assertNull(migrated[welcome])
        assertEquals(false, migrated[privacy])
        assertFalse(OnboardingPrivacyMigration.shouldMigrate(migrated))
    }

    @Test
    fun missingOnboardingFlagShowsPrivacySettings() = runBlocking {
        val migrated = OnboardingPrivacyMigration.migrate(preferencesOf(welcome to false))
        assertEquals(true, migrated[privacy])
    }

    @Test
    fun warningAcknowledgementMigrationRemovesBothKeys() = runBlocking {
        val expiry = booleanPreferencesKey("DOCUMENT_EXPIRATION_WARNING_ACKNOWLEDGEMENT")
        val certificate = booleanPreferencesKey("COIVD_CERTIFICATE_DATA_STORAGE")
        // showOnboarding is not one of this migration's keys and must survive it.
        val old = preferencesOf(expiry to true, certificate to true, showOnboarding to true)
        assertTrue(WarningAcknowledgementMigration.shouldMigrate(old))

        val migrated = WarningAcknowledgementMigration.migrate(old)

        assertNull(migrated[expiry])
        assertNull(migrated[certificate])
        assertEquals(true, migrated[showOnboarding])
        assertFalse(WarningAcknowledgementMigration.shouldMigrate(migrated))
    }
}
