/*
 * Implements PreferenceStore on top of a single RxJava DataStore of Preferences. On first access,
 * the store is filled by migrations from an older shared-preferences file. Each typed getter and
 * putter turns the plain string name into a DataStore key of the matching type and hands it to one
 * of three private helpers: observeValue, observeValueOrDefault or saveValue. Reads are Flowables
 * that emit again whenever the store changes. Writes and clear are Completables that run a
 * copy-and-edit transform through updateDataAsync, log any failure and still pass it on to the
 * subscriber.
 */
package app.preferences3

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import logging.Logger
import app.onboarding2.OnboardingPrivacyMigration
import app.preferences.PreferenceStore
import logging.ErrorLog
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single

class CommonPreferencesImpl(
    private val context: Context
) : PreferenceStore {

    /**
     * The delegate belongs to each instance of this class, and DataStore allows only one active
     * instance per file name, so keep a single CommonPreferencesImpl per process. On the first
     * read, SharedPreferencesMigration copies only the names in preferenceKeys from the
     * SHARED_PREFERENCES file, and then OnboardingPrivacyMigration runs. Names that are not listed
     * are not copied.
     */
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        name = DATA_STORE_NAME,
        produceMigrations = { context ->
            listOf(
                SharedPreferencesMigration(context, SHARED_PREFERENCES, preferenceKeys),
                OnboardingPrivacyMigration
            )
        }
    )

    /**
     * Each use of this getter calls data() again, so observeValueOrDefault subscribes to the store
     * twice: once for the first snapshot and once for the live stream.
     */
    val data: Flowable<Preferences>
        get() = context.dataStore.data()

    private fun <T : Any> observeValue(keyName: Preferences.Key<T>): Flowable<T> {
        // A missing key makes map throw, so the Flowable ends with ValueNotInitializedException
        // and emits nothing more. Callers such as CountryPreferences turn that error into a
        // fallback item.
        return context.dataStore.data().map { preferences -> preferences[keyName] ?: throw ValueNotInitializedException("Value has not been initialized yet, keyName: $keyName.") }
    }

    private fun <T : Any> observeValueOrDefault(keyName: Preferences.Key<T>, defaultValue: T): Flowable<T> {
        // Unlike observeValue, the live stream does not fail on a snapshot that lacks the key; it
        // logs a warning and skips that snapshot.
        return data.flatMapMaybe { preferences ->
            val value = preferences[keyName]
            if (value != null) {
                Maybe.just(value)
            } else {
                // If the key is removed later, nothing is emitted, so subscribers keep seeing the
                // last value they received.
                Logger.w("Value has not been initialized yet, keyName: $keyName")
                Maybe.empty<T>()
            }
        }
            .startWith(data.firstElement().map { preferences ->
                val value = preferences[keyName]
                // startWith emits this first-snapshot value ahead of the live stream and uses
                // defaultValue when the key is absent. Example with default "en": a missing key
                // gives "en", then nothing more until "de" is saved. If the key already holds
                // "de", this branch gives "de" and the live stream gives "de" again, which
                // distinctUntilChanged drops.
                if (value == null) {
                    Logger.w("Value has not been initialized yet, keyName: $keyName. obtained default")
                    defaultValue
                } else {
                    value
                }
            })
            .distinctUntilChanged()
    }

    private fun <T> saveValue(keyName: Preferences.Key<T>, value: T): Completable {
        // updateDataAsync passes the current snapshot to the transform, which copies it into
        // mutable preferences, sets the key and returns the copy. The Completable finishes once
        // the new data is written. doOnError only logs, so the error still reaches the subscriber.
        return context.dataStore.updateDataAsync { preferences ->
            val editor = preferences.toMutablePreferences()
            editor[keyName] = value
            Single.just(editor)
        }
            .doOnError { ErrorLog.w(it, "Error when putting data to key: $keyName.") }
            .ignoreElement()
    }

    override fun clear(): Completable {
        return context.dataStore.updateDataAsync { preferences ->
            val editor = preferences.toMutablePreferences()
            // Removes every key, migrated ones included. After this, observeValue reads fail with
            // ValueNotInitializedException until the key is written again.
            editor.clear()
            Single.just(editor)
        }
            .doOnError { ErrorLog.w(it, "Error when cleaning the data store: $it") }
            .ignoreElement()
    }

    override fun getString(keyName: String): Flowable<String> {
        return observeValue(stringPreferencesKey(keyName))
    }

    override fun putString(keyName: String, value: String): Completable {
        return saveValue(stringPreferencesKey(keyName), value)
    }

    override fun putLong(keyName: String, value: Long): Completable {
        return saveValue(longPreferencesKey(keyName), value)
    }

    override fun getBoolean(keyName: String): Flowable<Boolean> {
        return observeValue(booleanPreferencesKey(keyName))
    }

    override fun getLong(keyName: String): Flowable<Long> {
        return observeValue(longPreferencesKey(keyName))
    }

    override fun putStringSet(keyName: String, value: Set<String>): Completable {
        return saveValue(stringSetPreferencesKey(keyName), value)
    }

    override fun getInt(keyName: String): Flowable<Int> {
        return observeValue(intPreferencesKey(keyName))
    }

    override fun putBoolean(keyName: String, value: Boolean): Completable {
        return saveValue(booleanPreferencesKey(keyName), value)
    }

    override fun putInt(keyName: String, value: Int): Completable {
        return saveValue(intPreferencesKey(keyName), value)
    }

    override fun getStringOrDefault(keyName: String, defaultValue: String): Flowable<String> {
        return observeValueOrDefault(stringPreferencesKey(keyName), defaultValue)
    }

    override fun getStringSet(keyName: String): Flowable<Set<String>> {
        return observeValue(stringSetPreferencesKey(keyName))
    }

    companion object {
        /**
         * File name of the DataStore; changing it would open a different, empty store.
         */
        private const val DATA_STORE_NAME = "com.ixlelia.lhgroupapp.core.preferences.common"
        /**
         * Name of the shared-preferences file that the migration reads from. It is internal so
         * that other code in the module can use the same name.
         */
        internal const val SHARED_PREFERENCES = "com.ixlelia.lhgroupapp.core.preferences"

        // Keys migrated from the shared preferences into the data store.
        private val preferenceKeys = setOf(
            // Consent keys
            "CONSENT_MANAGER_VERSION",
            // Onboarding keys
            "UPCOMING_FLIGHTS_TOGGLE",
            "PAST_FLIGHTS_TOGGLE",
            "MIGRATION_DONE",
            "SHOULD_RESET_CRITERIA",
            "REFX_SESSION_ID",
            "REFX_START_TIME",
            "SHOW_ONBOARDING",
            "SHOW_ONBOARDING_WELCOME_SCREEN",
            "INTRO_SEEN",
            "PNR_HASH_MIGRATION_DONE",
            // ProtectionExceptionPreferences
            "PROTECTION_EXCEPTIONS_KEY",
            // DevicePreferences
            "UNIQUE_ID",
            "PUSH_TOKEN",
            // CountryPreferences
            "USE_SYSTEM_SETTINGS",
            "COUNTRY_CODE",
            // Authentication key
            "AUTH_STATE",
            "TRANSACTION_ID",
            "TRANSACTION_ID_TIMESTAMP",
            "USER_CREDENTIALS",
            "RECENT_PNR_FIRST_NAME",
            "RECENT_PNR_LAST_NAME",
            "BOARDING_PASS_COUNT",
            // ReferenceDataPreferences key
            "CURRENT_MDS_LANGUAGE",
            // WebviewCookiesPreferences
            "REMEMBER_ME_COOKIE",
            "AIREM_SSO_COOKIE",
            "AIREM_SSO_TIMESTAMP",
            // Profile
            "SUBSCRIPTION_REQUEST_CHECKSUM",
            "RECENT_PROFILE_EMAIL_OR_MM_NR",
            // FlightNumberInput key
            "FLIGHT_NUMBER_INPUT_HISTORY",
            // Data sync state keys
            "dataSyncStatePreferences#BOARDING_PASS",
            "dataSyncStatePreferences#CFI",
            "dataSyncStatePreferences#ONBOARD_MENU",
            "dataSyncStatePreferences#BOOKING",
            "dataSyncStatePreferences#PROFILE"
        )
    }
}
