/*
 * Keeps an RSA key pair in the Android Keystore under a given alias and uses it to encrypt and
 * decrypt short strings. ensureKeyPair creates the pair on demand. encrypt uses the certificate's
 * public key and decrypt uses the private key, with retries. Cipher bytes cross the API as Base64
 * without line breaks. Failures are logged through ErrorLog and rethrown wrapped in
 * RuntimeException. Decryptions that only succeed after a retry are reported to the technical
 * tracker.
 */
package com.ixlelia.lhgroupapp.shared.security.data

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import logging.ErrorLog
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.RSAKeyGenParameterSpec
import javax.crypto.Cipher

class KeyStoreHelper(private val technicalTracker: TrackingListener) {

    /**
     * Despite the declared checked exceptions, every failure here is logged and rethrown as an
     * unchecked RuntimeException.
     */
    @Throws(NoSuchProviderException::class, NoSuchAlgorithmException::class, InvalidAlgorithmParameterException::class)
    fun ensureKeyPair(alias: String) {
        try {
            if (!hasKeyPair(alias)) {
                createKeyPair(alias)
            }
        } catch (e: Exception) {
            ErrorLog.createError(e)
            throw RuntimeException(e)
        }
    }

    /**
     * Any exception is logged and read as false, so an entry that cannot be read looks the same as
     * one that is missing.
     */
    fun hasKeyPair(alias: String): Boolean {
        return try {
            val keyStore = getKeyStore()

            if (!keyStore.containsAlias(alias)) {
                return false
            }

            // If the alias has no certificate, this throws, and the catch below turns that into
            // false.
            val publicKey = keyStore.getCertificate(alias).publicKey
            val privateKey = keyStore.getKey(alias, null) as PrivateKey?

            privateKey != null && publicKey != null
        } catch (e: Exception) {
            ErrorLog.createError(e)
            false
        }
    }

    private fun getKeyStore(): KeyStore {
        val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
        // An AndroidKeyStore instance must be loaded before it can be queried. A fresh instance is
        // loaded on every call.
        keyStore.load(null)
        return keyStore
    }

    private fun createCipher(): Cipher {
        // Builds "RSA/NONE/PKCS1Padding". The padding must be one of the paddings allowed in
        // createKeyPair, or init on the Keystore key fails.
        val transformation = String.format(
            "%s/%s/%s",
            KEY_ALGORITHM_RSA,
            "NONE",
            KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1
        )
        return Cipher.getInstance(transformation)
    }

    /**
     * Synchronized on this helper, together with decrypt. With a 2048-bit key and PKCS#1 padding,
     * one call can hold at most 245 UTF-8 bytes.
     */
    @Synchronized
    fun encrypt(alias: String, plaintext: String): String {
        try {
            val publicKey = getPublicKey(alias)
            val cipher = createCipher()
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            val plainBytes = plaintext.toByteArray(Charsets.UTF_8)
            val encryptedBytes = cipher.doFinal(plainBytes)
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            ErrorLog.createError(e)
            throw RuntimeException(e)
        }
    }

    @Synchronized
    fun decrypt(alias: String, ciphertext: String): String {
        return decryptWithRetries(alias, ciphertext, DEFAULT_DECRYPTION_ATTEMPTS)
    }

    /**
     * attempts is the number of retries still allowed. Starting at 4, a failure recurses with 3,
     * 2, 1 and 0, giving up to five tries, and only a failure at 0 throws.
     */
    private fun decryptWithRetries(alias: String, ciphertext: String, attempts: Int): String {
        try {
            val privateKey = getPrivateKey(alias)
            val cipher = createCipher()
            cipher.init(Cipher.DECRYPT_MODE, privateKey)
            val encryptedBytes = Base64.decode(ciphertext, Base64.NO_WRAP)
            val decryptedBytes = cipher.doFinal(encryptedBytes)
            val decrypted = String(decryptedBytes, Charsets.UTF_8)

            // A count below the start means earlier tries failed. For example, success at attempts
            // 2 reports 4 - 2 = 2 retries.
            if (attempts < DEFAULT_DECRYPTION_ATTEMPTS) {
                technicalTracker.onEvent(
                    AnalyticsEvent.KeyDecryptionSuccessOnRetry(
                        ciphertext.length,
                        DEFAULT_DECRYPTION_ATTEMPTS - attempts
                    )
                )
            }

            return decrypted
        } catch (e: Exception) {
            // The retries are used up, so this logs with the thread id and throws the last
            // exception wrapped.
            if (attempts <= 0) {
                ErrorLog.createErrorWithMessage(
                    e,
                    formatRetryExhaustedMessage()
                )
                throw RuntimeException(e)
            }

            // Wait briefly before retrying with one attempt less
            ErrorLog.log(formatRetryExceptionMessage(attempts, e))
            try {
                // An interrupt only cuts the pause short; the retry still runs.
                Thread.sleep(50L)
            } catch (ignored: InterruptedException) {
            }
            return decryptWithRetries(alias, ciphertext, attempts - 1)
        }
    }

    /**
     * Generates a 2048-bit RSA pair with exponent F4 inside the Keystore under the alias. The pair
     * is usable for encryption and decryption without user authentication. The provider stores the
     * pair, so the returned KeyPair is used only for the log line.
     */
    private fun createKeyPair(alias: String) {
        try {
            val keyGenerator: KeyPairGenerator = KeyPairGenerator.getInstance(
                KEY_ALGORITHM_RSA, ANDROID_KEYSTORE
            )
            keyGenerator.initialize(
                KeyGenParameterSpec.Builder(
                    alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                )
                    .setAlgorithmParameterSpec(RSAKeyGenParameterSpec(2048, RSAKeyGenParameterSpec.F4))
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA384, KeyProperties.DIGEST_SHA512)
                    .setUserAuthenticationRequired(false)
                    .build()
            )
            val keyPair: KeyPair = keyGenerator.generateKeyPair()
            ErrorLog.log("Public key generated, has length " + keyPair.public.toString().length)
        } catch (e: NoSuchProviderException) {
            ErrorLog.createError(e)
            throw RuntimeException(e)
        } catch (e: NoSuchAlgorithmException) {
            ErrorLog.createError(e)
            throw RuntimeException(e)
        } catch (e: InvalidAlgorithmParameterException) {
            ErrorLog.createError(e)
            throw RuntimeException(e)
        }
    }

    /**
     * Any failure, including a missing alias or certificate, is logged and gives null. encrypt
     * then passes that null on to cipher.init inside its own try.
     */
    private fun getPublicKey(alias: String): PublicKey? {
        return try {
            val publicKey = getKeyStore().getCertificate(alias).publicKey
            if (publicKey == null) {
                throw MissingKeyStoreAliasException("No key found under alias: $alias")
            }
            publicKey
        } catch (e: Exception) {
            ErrorLog.createError(e)
            null
        }
    }

    /**
     * A null result here makes decryptWithRetries fail inside its try, so a missing private key
     * also goes through the retry path.
     */
    private fun getPrivateKey(alias: String): PrivateKey? {
        return try {
            val privateKey = getKeyStore().getKey(alias, null) as PrivateKey?
            if (privateKey == null) {
                throw MissingKeyStoreAliasException("No key found under alias: $alias")
            }
            privateKey
        } catch (e: Exception) {
            ErrorLog.createError(e)
            null
        }
    }

    private fun formatRetryExhaustedMessage(): String {
        return "No more decryption attempts! Throwing exception, " + formatThreadMessage()
    }

    private fun formatRetryExceptionMessage(
        attempts: Int,
        e: Exception
    ): String {
        return "Decryption failed. Retrying. " + attempts
                .toString() + " attempts remain, " + formatThreadMessage() + ". Exception: " + e
    }

    private fun formatThreadMessage(): String {
        // The kernel thread id from Process.myTid() ties retry log lines to the thread that made
        // the call.
        val currentThreadId = android.os.Process.myTid()
        return "Thread ID: $currentThreadId"
    }

    companion object {
        private const val KEY_ALGORITHM_RSA = KeyProperties.KEY_ALGORITHM_RSA
        private const val ANDROID_KEYSTORE = "AndroidKeyStore"

        /**
         * Retries after the first try, so up to five tries in total.
         */
        private const val DEFAULT_DECRYPTION_ATTEMPTS = 4
    }

    class MissingKeyStoreAliasException(message: String) : RuntimeException(message)
}
