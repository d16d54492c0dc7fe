/*
 * Stores the encrypted database key as one string entry in a Preferences DataStore. The key is
 * read as a Flowable and written as a Completable. When the DataStore is created, it first
 * migrates that same entry out of the older SharedPreferences file, so a key saved there earlier
 * stays readable. Read and write errors are logged and then still passed to the subscriber.
 */
package app.database

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import logging.ErrorLog
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class DatabasePreferences(private val context: Context) {
    private object EncryptedKeyName {
        val encryptedKeyName = stringPreferencesKey("DB_ENCRYPTED_KEY")
    }

    /**
     * The migration list from createDataStore is supplied through produceMigrations and is applied
     * before the DataStore serves its first data.
     */
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        name = "com.ixlelia.lhgroupapp.core.preferences.database",
        produceMigrations = { context -> createDataStore(context) })

    /**
     * Emits the current value and again after each update. An absent entry maps to "", so callers
     * cannot tell a missing key from a stored empty string.
     */
    fun observeEncryptedKey(): Flowable<String> =
        context.dataStore.data()
            .map(ExtractKeyMapper)
            .doOnError(ReadErrorLogger)

    /**
     * updateDataAsync applies the transform to the latest stored preferences. The resulting Single
     * of the new preferences is reduced to a Completable.
     */
    fun saveEncryptedKey(encryptedKey: String): Completable =
        context.dataStore.updateDataAsync { preferences: Preferences ->
            writeEncryptedKey(encryptedKey, preferences)
        }
            .ignoreElement()
            .doOnError(WriteErrorLogger)

    private object ExtractKeyMapper : Function<Preferences, String> {
        override fun apply(it: Preferences): String = it[EncryptedKeyName.encryptedKeyName] ?: ""
    }

    private object ReadErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            logError(it)
        }

        private fun logError(it: Throwable) {
            ErrorLog.logException(it)
        }
    }

    private object WriteErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            logError(it)
        }

        private fun logError(it: Throwable) {
            ErrorLog.logException(it)
        }
    }

    companion object {

        /**
         * Works on a mutable copy of the current preferences, so every other entry is kept and
         * only the key entry is replaced.
         */
        private fun writeEncryptedKey(
            encryptedKey: String,
            preferences: Preferences
        ): Single<Preferences> {
            val editor = preferences.toMutablePreferences()
            editor[EncryptedKeyName.encryptedKeyName] = encryptedKey
            return Single.just(editor)
        }

        /**
         * Builds the migration list: one SharedPreferencesMigration that copies only the key entry
         * from the old SharedPreferences file.
         */
        private fun createDataStore(context: Context): List<DataMigration<Preferences>> =
            listOf(
                SharedPreferencesMigration(
                    context = context,
                    sharedPreferencesName = "com.ixlelia.lhgroupapp.core.preferences",
                    keysToMigrate = setOf(
                        EncryptedKeyName.encryptedKeyName.name
                    )
                )
            )
    }
}
