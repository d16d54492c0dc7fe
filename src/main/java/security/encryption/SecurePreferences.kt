package security.encryption

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.rxjava3.rxPreferencesDataStore
import androidx.datastore.rxjava3.RxDataStore
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import logging.ErrorLog

/** One store per process, whatever the number of SecurePreferences instances. */
private val Context.secureDataStore: RxDataStore<Preferences> by rxPreferencesDataStore(
    "com.ixlelia.lhgroupapp.core.preferences.secure"
)

/**
 * Key-value store whose values are kept encrypted with the app's key-store key ([KeyStoreCrypto]).
 * Every value is stored as an encrypted string; longs and booleans as their text. A key never
 * written reads as "" (0 / false).
 */
class SecurePreferences(
    private val context: Context,
    private val crypto: KeyStoreCrypto,
) {

    /**
     * The decrypted value under [key], again each time it changes.
     */
    fun observe(key: Preferences.Key<String>): Flowable<String> =
        context.secureDataStore.data()
            .map { preferences -> preferences[key] ?: "" }
            .distinctUntilChanged()
            .concatMapSingle { stored -> if (stored.isEmpty()) Single.just("") else crypto.decryptString(stored) }

    fun get(key: Preferences.Key<String>): Flowable<String> = observe(key)

    fun observeString(key: Preferences.Key<String>): Flowable<String> = observe(key)

    fun observeLong(key: Preferences.Key<String>): Flowable<Long> = observe(key).map { it.toLongOrNull() ?: 0L }

    /**
     * The current value; "" when it is missing or cannot be read (the failure is reported).
     */
    fun getString(key: Preferences.Key<String>): String =
        observe(key)
            .doOnError { ErrorLog.report(it) }
            .onErrorReturnItem("")
            .blockingFirst("")

    fun getLong(key: Preferences.Key<String>): Long = getString(key).toLongOrNull() ?: 0L

    fun getBoolean(key: Preferences.Key<String>): Boolean = getString(key).toBoolean()

    /**
     * Encrypts [value] and stores it under [key]; emits the updated preferences.
     */
    fun save(key: Preferences.Key<String>, value: String): Single<Preferences> =
        crypto.encryptString(value).flatMap { encrypted ->
            context.secureDataStore.updateDataAsync { preferences ->
                Single.just(preferences.toMutablePreferences().apply { set(key, encrypted) })
            }
        }

    fun put(key: Preferences.Key<String>, value: String): Completable = save(key, value).ignoreElement()

    fun putString(key: Preferences.Key<String>, value: String): Completable = put(key, value)

    fun putLong(key: Preferences.Key<String>, value: Long): Completable = put(key, value.toString())

    fun putBoolean(key: Preferences.Key<String>, value: Boolean): Completable = put(key, value.toString())
}
