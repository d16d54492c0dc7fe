/*
 * Wraps the app's Android Keystore RSA key pair so it can protect randomly made secrets and use
 * them for AES work. The constructor makes sure the key pair exists before any other call. An AES
 * key is made once, RSA-encrypted, and handed out as a string. Callers pass that string back to
 * each encrypt or decrypt call, which first RSA-decrypts it to rebuild the AES keys. The AES layer
 * comes from AesCbcWithIntegrity, whose cipher text, IV and MAC travel together as one string.
 */
package com.ixlelia.lhgroupapp.shared.security.data

import com.tozny.crypto.android.AesCbcWithIntegrity
import java.util.UUID

class KeyStoreEncryptor(private val keyStoreHelper: KeyStoreHelper) {
    /**
     * Creates the key pair if it is missing, then checks again, so an instance only exists once
     * the alias holds a usable pair.
     */
    init {
        keyStoreHelper.ensureKeyPair(KEYSTORE_KEY_ALIAS)
        if (!keyStoreHelper.hasKeyPair(KEYSTORE_KEY_ALIAS)) {
            throw KeyStoreKeysNotCreatedException("KeyStore keys are not created!")
        }
    }

    /**
     * Stores the AES keys' string form under RSA. The result is the encryptedAesKey argument that
     * the encrypt and decrypt methods take.
     */
    fun generateEncryptedAesKey(): String {
        val aesKey = AesCbcWithIntegrity.generateKey()
        return keyStoreHelper.encrypt(KEYSTORE_KEY_ALIAS, aesKey.toString())
    }

    /**
     * The secret is a random UUID string kept only in RSA-encrypted form; decryptKey returns the
     * plain UUID.
     */
    fun createEncryptedKey(): String {
        val fileKey = UUID.randomUUID().toString()
        return keyStoreHelper.encrypt(KEYSTORE_KEY_ALIAS, fileKey)
    }

    /**
     * Runs on every encrypt or decrypt call, so each of them costs one RSA decryption, including
     * its retries.
     */
    private fun loadKeys(encryptedAesKey: String): AesCbcWithIntegrity.SecretKeys {
        val aesKey = keyStoreHelper.decrypt(KEYSTORE_KEY_ALIAS, encryptedAesKey)
        return AesCbcWithIntegrity.keys(aesKey)
    }

    fun decryptKey(encryptedKey: String): String {
        return keyStoreHelper.decrypt(KEYSTORE_KEY_ALIAS, encryptedKey)
    }

    fun encryptString(encryptedAesKey: String, data: String): String {
        return AesCbcWithIntegrity.encrypt(data, loadKeys(encryptedAesKey)).toString()
    }

    /**
     * Returns the UTF-8 bytes of the CipherTextIvMac string form, not raw cipher bytes.
     * decryptBytes takes that same form as a String.
     */
    fun encryptBytes(encryptedAesKey: String, data: ByteArray): ByteArray {
        return AesCbcWithIntegrity.encrypt(data, loadKeys(encryptedAesKey)).toString().toByteArray(Charsets.UTF_8)
    }

    fun decryptString(encryptedAesKey: String, cryptogram: String): String {
        val keys = loadKeys(encryptedAesKey)

        // Keys are loaded before the blank check, so a bad encryptedAesKey throws even for blank
        // input.
        return if (cryptogram.isBlank()) {
            ""
        } else {
            AesCbcWithIntegrity.decryptString(AesCbcWithIntegrity.CipherTextIvMac(cryptogram), keys)
        }
    }

    fun decryptBytes(encryptedAesKey: String, cryptogram: String): ByteArray {
        // Unlike decryptString, this path skips key loading when the input is blank.
        return if (cryptogram.isBlank()) {
            byteArrayOf()
        } else {
            val keys = loadKeys(encryptedAesKey)
            AesCbcWithIntegrity.decrypt(AesCbcWithIntegrity.CipherTextIvMac(cryptogram), keys)
        }
    }

    companion object {
        private const val KEYSTORE_KEY_ALIAS = "KEYSTORE_KEY_ALIAS"
    }

    class KeyStoreKeysNotCreatedException(message: String) : RuntimeException(message)
}
