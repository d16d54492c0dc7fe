/*
 * Keeps a single P-256 signing key in SecurePreferences as four Base64 strings, holding the
 * private scalar, both public coordinates and the key id, alongside an in-memory copy. Clearing
 * blanks the copy and all four entries, so the next access produces a new key. Preference reads
 * and writes block the calling thread, and the getter and clearKeys synchronize on the same
 * instance.
 */
package app.dpop

import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.KeyUse
import com.nimbusds.jose.jwk.gen.ECKeyGenerator
import com.nimbusds.jose.util.Base64URL
import kotlin.io.encoding.Base64
import java.math.BigInteger
import java.util.UUID
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import security.encryption.SecurePreferences

class ECKeysStorage(private val securePreferences: SecurePreferences) {

    // Loads the stored key on first access, or generates and stores a new one.
    @get:Synchronized
    val key: ECKey
        get() {
            // Because the getter is synchronized, concurrent first calls load or generate only one
            // key.
            if (cachedKey == null) {
                cachedKey = loadStoredKey() ?: generateAndStoreKey()
            }
            return cachedKey as ECKey
        }

    private var cachedKey: ECKey? = null

    @Synchronized
    fun clearKeys() {
        cachedKey = null
        // Entries are overwritten with blanks rather than removed, and loadStoredKey treats any
        // blank entry as having no key.
        writeString(PREFERENCE_KEY_PRIVATE_KEY_D, "")
        writeString(PREFERENCE_KEY_PUBLIC_KEY_X, "")
        writeString(PREFERENCE_KEY_PUBLIC_KEY_Y, "")
        writeString(PREFERENCE_KEY_KEY_ID, "")
    }

    private fun generateAndStoreKey(): ECKey {
        val key = generateKey()
        // The key is cached before persistKey runs because persistKey reads cachedKey and writes
        // nothing while it is null.
        cachedKey = key
        persistKey()
        return key
    }

    private fun generateKey(): ECKey = ECKeyGenerator(Curve.P_256)
        .keyUse(KeyUse.SIGNATURE)
        .keyID(UUID.randomUUID().toString())
        .generate()

    private fun readString(key: Preferences.Key<String>): String {
        // Blocks the calling thread until the preference stream emits its first value.
        return securePreferences.observe(key).blockingFirst()
    }

    private fun writeString(key: Preferences.Key<String>, value: String) {
        securePreferences.save(key, value).ignoreElement().blockingAwait()
    }

    private fun buildKey(privateKeyD: String, publicKeyX: String, publicKeyY: String, keyId: String): ECKey {
        val encoding = Base64.Default
        // Each standard-Base64 string is decoded back to the two's-complement BigInteger that
        // persistKey wrote with toByteArray, then re-encoded as Base64URL for the JWK builder.
        val encodedD = BigInteger(encoding.decode(privateKeyD))
        val encodedX = BigInteger(encoding.decode(publicKeyX))
        val encodedY = BigInteger(encoding.decode(publicKeyY))

        val key = ECKey.Builder(
            Curve.P_256,
            Base64URL.encode(encodedX),
            Base64URL.encode(encodedY)
        )
            .d(Base64URL.encode(encodedD))
            .keyUse(KeyUse.SIGNATURE)
            .keyID(keyId)
            .build()

        return key
    }

    private fun loadStoredKey(): ECKey? {
        val privateKeyD = readString(PREFERENCE_KEY_PRIVATE_KEY_D)
        val publicKeyX = readString(PREFERENCE_KEY_PUBLIC_KEY_X)
        val publicKeyY = readString(PREFERENCE_KEY_PUBLIC_KEY_Y)
        val keyId = readString(PREFERENCE_KEY_KEY_ID)


        // All four entries must be non-empty; a single blank part yields null, which makes the
        // getter generate and save a fresh key.
        return if (
            !privateKeyD.isNullOrEmpty() &&
            !publicKeyX.isNullOrEmpty() &&
            !publicKeyY.isNullOrEmpty() &&
            !keyId.isNullOrEmpty()
        ) {
            buildKey(privateKeyD, publicKeyX, publicKeyY, keyId)
        } else {
            null
        }
    }

    // Stores the key components as encoded big-endian integers.
    fun persistKey() {
        // Writes nothing when no key is cached, so this stores a key only after one has been
        // loaded or generated.
        cachedKey?.let { key ->
            val encoding = Base64.Default
            val privateKeyD = encoding.encode(key.toECPrivateKey().s.toByteArray())
            val publicKeyX = encoding.encode(key.toECPublicKey().w.affineX.toByteArray())
            val publicKeyY = encoding.encode(key.toECPublicKey().w.affineY.toByteArray())
            val keyID = key.keyID

            writeString(PREFERENCE_KEY_PRIVATE_KEY_D, privateKeyD)
            writeString(PREFERENCE_KEY_PUBLIC_KEY_X, publicKeyX)
            writeString(PREFERENCE_KEY_PUBLIC_KEY_Y, publicKeyY)
            writeString(PREFERENCE_KEY_KEY_ID, keyID)
        }
    }

    /**
     * These are the preference keys for the four stored key components, accessed only through
     * readString and writeString.
     */
    companion object {
        private val PREFERENCE_KEY_PRIVATE_KEY_D =
            stringPreferencesKey("PRIVATE_KEY_S")
        private val PREFERENCE_KEY_PUBLIC_KEY_X =
            stringPreferencesKey("PUBLIC_KEY_X")
        private val PREFERENCE_KEY_PUBLIC_KEY_Y =
            stringPreferencesKey("PUBLIC_KEY_Y")
        private val PREFERENCE_KEY_KEY_ID =
            stringPreferencesKey("KEY_ID")
    }
}
