package app.preferences3

import G1.f_2
import Oz.b_2
import Oz.h_2
import Oz.s_2
import app.dispatch.DispatcherProvider
import reporting.ErrorReporter
import security.encryption.KeyStoreCrypto

class EncryptedDataStore(
    private val encryptor: KeyStoreCrypto,
    private val schedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter,
    private val unsecuredDataStoragePreferences: PreferencesStore
) {
    private fun decrypt(value: String): s_2<String> = encryptor.decryptString(value).B(schedulers.computation)

    private fun encrypt(value: String): s_2<String> = encryptor.encryptString(value).B(schedulers.computation)

    /**
     * Each stored value is passed through decrypt before it reaches subscribers, and the error
     * logged on failure includes keyName.
     */
    fun getDecryptedValue(keyName: f_2.a_2<String>): h_2<String> =
        unsecuredDataStoragePreferences.observeValue(keyName)
            .K {
                decrypt(it)
                    .h { errorReportLogger.logExceptionWithMessage(it, "Error when decrypting data for key: $keyName") }
            }
            .r0(schedulers.diskIO)


    /**
     * putValue receives the output of encrypt, so the preferences store holds only encrypted json.
     */
    fun saveEncryptedValue(keyName: f_2.a_2<String>, json: String): b_2 = encrypt(json)
        .h { errorReportLogger.logExceptionWithMessage(it, "Error when encrypting data for key: $keyName") }
        .n { unsecuredDataStoragePreferences.putValue(keyName, it) }.K(schedulers.diskIO)
}
