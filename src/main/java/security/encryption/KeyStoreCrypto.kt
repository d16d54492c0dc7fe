/*
 * Encrypts and decrypts strings and bytes with KeyStoreEncryptor under a single master key string.
 * Every public method first calls getOrCreateMasterKey. That call blocks on the repository, and
 * when no key can be read it generates a new one and saves it. The string methods return Singles
 * and turn failures into IllegalStateException errors. The byte decrypt methods throw instead.
 * encryptBytes hands any failure to fallbackEncrypt, which either retries or returns null.
 */
package security.encryption

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreEncryptor
import com.ixlelia.lhgroupapp.shared.security.data.KeyStoreHelper
import java.nio.charset.StandardCharsets
import java.security.GeneralSecurityException
import logging.ErrorLog

class KeyStoreCrypto(
    private val keyStoreEncryptor: KeyStoreEncryptor,
    private val keyStorage: EncryptedKeyRepository
) {
    /**
     * Blocks until the first stored key arrives. Any read error, including EmptyEncryptedKey,
     * becomes an empty string, which triggers generation of a new key. A failed save is only
     * logged as a warning, so the freshly generated key is returned even when it was not
     * persisted. Synchronization keeps two threads from generating keys at the same time.
     */
    @Synchronized
    private fun getOrCreateMasterKey(): String {
        var retrievedMasterKey = keyStorage.observeKey()
            .onErrorReturnItem("")
            .blockingFirst("")
        if (retrievedMasterKey.isEmpty()) {
            retrievedMasterKey = keyStoreEncryptor.generateEncryptedAesKey()
            keyStorage.saveKey(retrievedMasterKey)
                .doOnError(WarningLogger)
                .onErrorComplete().blockingAwait()
        }
        return retrievedMasterKey
    }

    /**
     * The master key is loaded when this method is called, not on subscription, because
     * Single.just receives a value that has already been computed.
     */
    fun decryptString(value: String): Single<String> =
        Single.just(getOrCreateMasterKey())
            .flatMap { key: String -> decryptKeyed(key, value) }

    /**
     * The input bytes are read as UTF-8 text before decrypting. Failures while loading the key or
     * decrypting are logged and rethrown as IllegalStateException.
     */
    fun decryptToString(data: ByteArray): String {
        return try {
            keyStoreEncryptor.decryptString(getOrCreateMasterKey(), String(data, StandardCharsets.UTF_8))
        } catch (e: Exception) {
            ErrorLog.reportError(e)
            throw IllegalStateException("Decryption failure", e)
        }
    }

    fun decryptToBytes(data: ByteArray): ByteArray {
        return try {
            keyStoreEncryptor.decryptBytes(getOrCreateMasterKey(), String(data, StandardCharsets.UTF_8))
        } catch (e: Exception) {
            ErrorLog.reportError(e)
            throw IllegalStateException("Decryption failure", e)
        }
    }

    fun encryptString(value: String): Single<String> =
        Single.just(getOrCreateMasterKey())
            .flatMap { key: String -> encryptKeyed(key, value) }

    /**
     * Converts an exception thrown synchronously by the encryptor into a Single error, so the
     * flatMap chain fails through RxJava instead of throwing.
     */
    private fun decryptKeyed(key: String, value: String): Single<String> {
        return try {
            Single.just(keyStoreEncryptor.decryptString(key, value))
        } catch (e: Exception) {
            ErrorLog.reportError(e)
            Single.error(IllegalStateException("Decryption failure", e))
        }
    }

    private fun encryptKeyed(key: String, value: String): Single<String> {
        return try {
            Single.just(keyStoreEncryptor.encryptString(key, value))
        } catch (e: Exception) {
            ErrorLog.reportError(e)
            Single.error(IllegalStateException("Decryption failure", e))
        }
    }

    /**
     * Unlike the other methods, this one does not wrap failures. The exception goes to
     * fallbackEncrypt, so the result can be null.
     */
    @Throws(GeneralSecurityException::class)
    fun encryptBytes(data: ByteArray): ByteArray? {
        return try {
            val masterKey = getOrCreateMasterKey()
            keyStoreEncryptor.encryptBytes(masterKey, data)
        } catch (e: Exception) {
            ErrorLog.reportError(e)
            fallbackEncrypt(e, data)
        }
    }

    // Retries once when the key store alias was missing
    @Throws(GeneralSecurityException::class)
    private fun fallbackEncrypt(e: Exception, data: ByteArray): ByteArray? {
        // Any other exception type yields null instead of a retry.
        return when (e) {
            is KeyStoreHelper.MissingKeyStoreAliasException -> {
                // An exception from this second attempt propagates to the caller of encryptBytes.
                val newKey = getOrCreateMasterKey()
                keyStoreEncryptor.encryptBytes(newKey, data)
            }
            else -> null
        }
    }

    private object WarningLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ErrorLog.reportWarning(t)
        }
    }

}
