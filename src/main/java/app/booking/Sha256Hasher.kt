/*
 * Hashes text or bytes with an injected digest and returns uppercase hex. hashString encodes its
 * input as UTF-8, then delegates to hashBytes.
 */
package app.booking

import java.security.MessageDigest

class Sha256Hasher(private val sha256: MessageDigest) {

    fun hashString(stringToHash: String): String {
        return hashBytes(
            stringToHash.toByteArray(Charsets.UTF_8)
        )
    }

    fun hashBytes(value: ByteArray): String {
        // digest() also resets the held MessageDigest, so one call's input does not leak into the
        // next call.
        return sha256.digest(value).joinToString(
            separator = "",
            transform = { String.format("%02X", it) }
        )
    }
}
