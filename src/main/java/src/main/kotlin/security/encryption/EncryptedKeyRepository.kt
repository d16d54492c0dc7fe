package security.encryption

import Oz.b_2
import Oz.h_2

class EncryptedKeyRepository(private val encryptionPreferences: EncryptionPreferences) {
    /**
     * Both calls delegate unchanged to EncryptionPreferences.
     */
    fun observeKey(): h_2<String> = encryptionPreferences.observeEncryptedKey()

    fun saveKey(encryptedKey: String): b_2 =
        encryptionPreferences.saveEncryptedKey(encryptedKey)
}
