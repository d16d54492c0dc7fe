/*
 * Thin pass-through to EncryptionPreferences that streams the stored encrypted key and saves a new
 * one.
 */
package security.encryption

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

class EncryptedKeyRepository(private val encryptionPreferences: EncryptionPreferences) {
    fun observeKey(): Flowable<String> = encryptionPreferences.observeEncryptedKey()

    fun saveKey(encryptedKey: String): Completable =
        encryptionPreferences.saveEncryptedKey(encryptedKey)
}
