/*
 * Supplies the database encryption key as a char array. It reads the stored encrypted key; if none
 * is stored, it creates and saves a new one. The key is then decrypted with the keystore
 * encryptor. If any step throws, devices whose manufacturer matches a fixed list recover by wiping
 * local data, enabling a navigation flag and generating a fresh key, while other devices rethrow.
 * getKey is synchronized, so two callers cannot both generate and save a key at once.
 */
package app.database

import app.deviceinfo.DeviceInfo
import logging.ErrorLog
import app.preferences.FlagStore
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor
import io.reactivex.rxjava3.functions.Consumer

class EncryptionKeyProvider(
    private val keyStoreEncryptor: KeyStoreEncryptor,
    private val databasePreferences: DatabasePreferences,
    private val technicalTracker: TrackingListener,
    private val localDataFilesCleaner: LocalDataCleaner,
    private val navigationPreferences: FlagStore
) {

    @Synchronized
    fun getKey(): CharArray {
        val result = try {
            val storedKey = readStoredKey()
            // An empty value, including one produced by a failed read, counts as no key. A new key
            // is then created and persisted before it is decrypted.
            val encryptedKey = if (storedKey.isEmpty()) generateKey() else storedKey
            keyStoreEncryptor.decryptKey(encryptedKey)
        } catch (e: Exception) {
            if (!isProblematicDevice()) {
                // On devices outside the list, the original exception reaches the caller
                // unchanged.
                throw e
            }
            // The wipe happens before the new key is generated, so no local data written under the
            // previous key is left alongside the new one.
            localDataFilesCleaner.clean()
            navigationPreferences.setEnabled(true)
            val encryptedKey = generateKey()
            keyStoreEncryptor.decryptKey(encryptedKey)
                .also { technicalTracker.onEvent(AnalyticsEvent.KeyDecryptionFallbackSucceeded) }
        }

        return result.toCharArray()
    }

    private fun generateKey(): String {
        val newKey = keyStoreEncryptor.createEncryptedKey()
        ErrorLog.logMessage("Creating a new Key. New key length: ${newKey.length}")
        saveKey(newKey)
        return newKey
    }

    /**
     * Blocks until the first value arrives. Read errors are logged and become "", and
     * blockingFirst("") also returns "" if the stream ends without emitting.
     */
    private fun readStoredKey(): String {
        return databasePreferences.observeEncryptedKey()
            .doOnError(KeyErrorLogger)
            .onErrorReturnItem("")
            .blockingFirst("")
    }

    /**
     * Matches by substring of the lowercased manufacturer; for example, "Xiaomi Inc" becomes
     * "xiaomi inc", which contains "xiaomi" and gives true, and the allowance event is then sent.
     * Any exception while reading the manufacturer gives false.
     */
    private fun isProblematicDevice(): Boolean {
        return try {
            val deviceManufacturer = DeviceInfo.getManufacturer().lowercase()
            val problematicManufacturers = listOf(
                "motorola", "xiaomi", "oppo", "htc", "zte"
            )
            problematicManufacturers.any { deviceManufacturer.contains(it) }
                .also {
                    if (it) technicalTracker.onEvent(
                        AnalyticsEvent.KeyDecryptionFallbackAllowed(
                            deviceManufacturer
                        )
                    )
                }
        } catch (e: Exception) {
            false
        }
    }

    private fun saveKey(encryptedKey: String) {
        // A failed save is ignored, and generateKey still returns the new key.
        databasePreferences.saveEncryptedKey(encryptedKey).onErrorComplete().blockingAwait()
    }

    private object KeyErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            logError(it)
        }

        private fun logError(it: Throwable) {
            ErrorLog.logMessage("Error when getting key: $it")
        }
    }
}
