/*
 * Stores strings encrypted through KeyStoreCrypto in PreferencesStore. Saving encrypts on the
 * computation scheduler and then writes the ciphertext. Reading observes the stored ciphertext and
 * decrypts each emission.
 */
package app.preferences3

import androidx.datastore.preferences.core.Preferences
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.dispatch.DispatcherProvider
import reporting.ErrorReporter
import security.encryption.KeyStoreCrypto

class EncryptedDataStore(
    private val encryptor: KeyStoreCrypto,
    private val schedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter,
    private val unsecuredDataStoragePreferences: PreferencesStore
) {
    private fun decrypt(value: String): Single<String> = encryptor.decryptString(value).subscribeOn(schedulers.computation)

    private fun encrypt(value: String): Single<String> = encryptor.encryptString(value).subscribeOn(schedulers.computation)

    fun getDecryptedValue(keyName: Preferences.Key<String>): Flowable<String> =
        unsecuredDataStoragePreferences.observeValue(keyName)
            .flatMapSingle {
                decrypt(it)
                    .doOnError { errorReportLogger.logExceptionWithMessage(it, "Error when decrypting data for key: $keyName") }
            }
            .subscribeOn(schedulers.diskIO)


    fun saveEncryptedValue(keyName: Preferences.Key<String>, json: String): Completable = encrypt(json)
        .doOnError { errorReportLogger.logExceptionWithMessage(it, "Error when encrypting data for key: $keyName") }
        .flatMapCompletable { unsecuredDataStoragePreferences.putValue(keyName, it) }.subscribeOn(schedulers.diskIO)
}
