package com.ixlelia.lhgroupapp.shared.security.data

import java.util.UUID

/**
 * Owns one RSA key pair stored under a fixed alias. AES keys and file keys are kept only in their
 * RSA-encrypted form and are decrypted again on every call.
 */
class KeyStoreEncryptor(private val keyStoreHelper: KeyStoreHelper) {
    init {
        // Creates the pair if it is absent, then checks it again, so construction throws when the
        // keys still cannot be read.
        keyStoreHelper.ensureKeyPair(KEYSTORE_KEY_ALIAS)
        if (!keyStoreHelper.hasKeyPair(KEYSTORE_KEY_ALIAS)) {
            throw KeyStoreKeysNotCreatedException("KeyStore keys are not created!")
        }
    }

    fun generateEncryptedAesKey(): String {
        val aesKey = wy.a_2.j()
        return keyStoreHelper.encrypt(KEYSTORE_KEY_ALIAS, aesKey.toString())
    }

    fun createEncryptedKey(): String {
        val fileKey = UUID.randomUUID().toString()
        return keyStoreHelper.encrypt(KEYSTORE_KEY_ALIAS, fileKey)
    }

    private fun loadKeys(encryptedAesKey: String): wy.a_2.c_2 {
        val aesKey = keyStoreHelper.decrypt(KEYSTORE_KEY_ALIAS, encryptedAesKey)
        return wy.a_2.l(aesKey)
    }

    fun decryptKey(encryptedKey: String): String {
        return keyStoreHelper.decrypt(KEYSTORE_KEY_ALIAS, encryptedKey)
    }

    fun encryptString(encryptedAesKey: String, data: String): String {
        return wy.a_2.e(data, loadKeys(encryptedAesKey)).toString()
    }

    fun encryptBytes(encryptedAesKey: String, data: ByteArray): ByteArray {
        return wy.a_2.g(data, loadKeys(encryptedAesKey)).toString().toByteArray(Charsets.UTF_8)
    }

    fun decryptString(encryptedAesKey: String, cryptogram: String): String {
        val keys = loadKeys(encryptedAesKey)

        // The AES key is decrypted before the blank check, so a bad encryptedAesKey throws even
        // when the cryptogram is blank.
        return if (cryptogram.isBlank()) {
            ""
        } else {
            wy.a_2.c(wy.a_2.a_3(cryptogram), keys)
        }
    }

    fun decryptBytes(encryptedAesKey: String, cryptogram: String): ByteArray {
        // Blank input returns an empty array without going to the keystore.
        return if (cryptogram.isBlank()) {
            byteArrayOf()
        } else {
            val keys = loadKeys(encryptedAesKey)
            wy.a_2.b(wy.a_2.a_3(cryptogram), keys)
        }
    }

    companion object {
        private const val KEYSTORE_KEY_ALIAS = "KEYSTORE_KEY_ALIAS"
    }

    class KeyStoreKeysNotCreatedException(message: String) : RuntimeException(message)
}
