/*
 * Stores one encrypted key string in a preferences DataStore and exposes reads and writes as
 * RxJava streams. On first access the DataStore copies the ENCRYPTED_KEY entry out of an older
 * shared preferences file. Reads turn each preferences snapshot into the key string. Writes copy
 * the current preferences, set the key and report only completion or failure.
 */
package security.encryption

import android.content.Context
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import logging.ErrorLog

class EncryptionPreferences(private val context: Context) {

    private object EncryptedKeyPreference {
        val keyPreference: Preferences.Key<String> = stringPreferencesKey("ENCRYPTED_KEY")
    }

    // Migrates the key out of the shared preferences file on first access
    private val Context.dataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
        "com.ixlelia.lhgroupapp.core.preferences.encryption",
        null,
        { context: Context ->
            listOf(
                SharedPreferencesMigration(context, "com.ixlelia.lhgroupapp.core.preferences", setOf("ENCRYPTED_KEY"))
            )
        }
    )

    /**
     * Each DataStore emission becomes the key string. If the key is absent, the stream fails with
     * EmptyEncryptedKey instead of emitting, so subscribers must handle that error.
     */
    fun observeEncryptedKey(): Flowable<String> = context.dataStore.data()
        .map(EncryptedKeyExtractor)

    /**
     * The updated preferences are discarded, leaving only completion or error. Errors are reported
     * to ErrorLog and still reach the subscriber, because doOnError does not swallow them.
     */
    fun saveEncryptedKey(encryptedKey: String) = context.dataStore.updateDataAsync {
        it.writeEncryptedKey(encryptedKey)
    }
        .ignoreElement()
        .doOnError(ErrorLogger)

    private object EncryptedKeyExtractor : Function<Preferences, String> {
        override fun apply(t: Preferences): String {
            return t[EncryptedKeyPreference.keyPreference]
                ?: throw EmptyEncryptedKey
        }
    }

    /**
     * Starts from a mutable copy of the current preferences, so every other stored entry is kept.
     * Only the key entry is overwritten.
     */
    private fun Preferences.writeEncryptedKey(encryptedKey: String): Single<Preferences> {
        val editor = toMutablePreferences()
        editor[EncryptedKeyPreference.keyPreference] = encryptedKey
        return Single.just(editor)
    }

    private object ErrorLogger : io.reactivex.rxjava3.functions.Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLog.reportError(t)
        }
    }

    companion object

}
