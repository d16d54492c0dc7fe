/*
 * String hashing helpers. sha1 and sha256 both go through hashWithAlgorithm, which digests the
 * string's UTF-8 bytes and returns lowercase hex. The Hashes object forwards to the same extension
 * functions.
 */
package app.booking

import java.security.MessageDigest

fun emptyString(): String = ""

private fun String.hashWithAlgorithm(algorithm: String): String {
    val md = MessageDigest.getInstance(algorithm)
    val bytes = this.toByteArray()
    val digest = md.digest(bytes)
    // Each byte becomes two hex digits, so SHA-1 yields 40 characters and SHA-256 yields 64.
    return digest.fold("", { str, it -> str + "%02x".format(it) })
}

fun String.sha1(): String {
    return this.hashWithAlgorithm("SHA-1")
}

fun String.sha256(): String {
    return this.hashWithAlgorithm("SHA-256")
}

/**
 * The same helpers, called through the object as Hashes.emptyString() / Hashes.sha1(value).
 */
object Hashes {
    fun emptyString(): String = ""

    fun sha1(value: String): String = value.sha1()

    fun sha256(value: String): String = value.sha256()
}
