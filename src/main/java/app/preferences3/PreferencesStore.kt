/*
 * Wraps one Preferences DataStore file, created on first use with WarningAcknowledgementMigration
 * applied. Typed reads come out as a Flowable and writes as a Completable.
 */
package app.preferences3

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import android.content.Context
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import logging.ErrorLog
import app.onboarding2.WarningAcknowledgementMigration
import com.ixlelia.lhgroupapp.core.preferences.ValueNotInitializedException

class PreferencesStore(
    private val context: Context
) {
    /**
     * The migration runs before the store is first read or written.
     */
    private val Context.dataStore:
            RxDataStore<Preferences> by rxPreferencesDataStore(
        name = DATA_STORE_FILE_NAME,
        produceMigrations = { listOf(WarningAcknowledgementMigration) }
    )

    companion object {

        private const val DATA_STORE_FILE_NAME = "com.ixlelia.lhgroupapp.core.preferences.common.datastorage"
    }

    fun <T : Any> observeValue(keyName: Preferences.Key<T>): Flowable<T> = context.dataStore.data()
        .map { dataStore ->
            dataStore[keyName]
                ?: throw ValueNotInitializedException("Value has not been initialized yet, keyName: $keyName.")
        }

    fun <T : Any> putValue(keyName: Preferences.Key<T>, value: T): Completable = context.dataStore
        .updateDataAsync {
            writeValue(keyName, value, it)
        }.doOnError {
            ErrorLog.logException(it, "Error when putting data to key: $keyName.")
        }
        .ignoreElement()

    private fun <T> writeValue(
        keyName: Preferences.Key<T>,
        value: T,
        preferences: Preferences
    ): Single<Preferences> {
        val mutablePreferences = preferences.toMutablePreferences()
        mutablePreferences[keyName] = value
        return Single.just(mutablePreferences)
    }
}
