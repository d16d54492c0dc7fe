/*
 * Models a cookie as an immutable value that is built only through [Builder], either by hand or by
 * [parse]. build() copies the builder's fields into the private constructor, and toString writes
 * them back in header form. parse turns Max-Age into an Expires time, while toString writes
 * Expires only in the fixed GMT form and never writes Max-Age.
 */
package app.cookie

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * One HTTP cookie with its attributes. [toString] gives the Set-Cookie form that WebView's
 * CookieManager.setCookie takes; [parse] reads a Set-Cookie header value.
 */
class Cookie private constructor(
    val name: String,
    val value: String,
    val domain: String?,
    val path: String?,
    val expires: DateTime?,
    val secure: Boolean,
    val httpOnly: Boolean,
    val sameSite: SameSite?,
) {

    /**
     * toString writes the constant's exact name, and parse matches these names ignoring case.
     */
    enum class SameSite { Strict, Lax, None }

    /**
     * Every setter returns this builder, so calls chain. Calling a setter again overwrites the
     * earlier value, and secure() and httpOnly() can only switch a flag on.
     */
    class Builder(private val name: String, private val value: String) {
        private var domain: String? = null
        private var path: String? = null
        private var expires: DateTime? = null
        private var secure: Boolean = false
        private var httpOnly: Boolean = false
        private var sameSite: SameSite? = null

        fun domain(domain: String) = apply { this.domain = domain }

        fun path(path: String) = apply { this.path = path }

        fun expires(expires: DateTime) = apply { this.expires = expires }

        fun secure() = apply { secure = true }

        fun httpOnly() = apply { httpOnly = true }

        fun sameSite(sameSite: SameSite) = apply { this.sameSite = sameSite }

        fun build(): Cookie = Cookie(name, value, domain, path, expires, secure, httpOnly, sameSite)
    }

    /**
     * Null and false attributes are left out, e.g. Builder("a", "b").path("/").secure().build()
     * gives "a=b; Path=/; Secure".
     */
    override fun toString(): String = buildString {
        append(name).append('=').append(value)
        domain?.let { append("; Domain=").append(it) }
        path?.let { append("; Path=").append(it) }
        expires?.let { append("; Expires=").append(EXPIRES_FORMAT.print(it)) }
        if (secure) append("; Secure")
        if (httpOnly) append("; HttpOnly")
        sameSite?.let { append("; SameSite=").append(it.name) }
    }

    companion object {
        /** The HTTP date form of the Expires attribute (RFC 1123, GMT). */
        private val EXPIRES_FORMAT: DateTimeFormatter =
            DateTimeFormat.forPattern("EEE, dd MMM yyyy HH:mm:ss 'GMT'").withLocale(Locale.US).withZoneUTC()

        /**
         * Reads a Set-Cookie header value ("name=value; Domain=...; Path=...; Expires=...; Secure;
         * HttpOnly; SameSite=..."). Attribute names are matched ignoring case; an Expires date is read
         * with [expiresFormat] and left out when it does not match; unknown attributes are ignored.
         */
        fun parse(header: String, expiresFormat: DateTimeFormatter): Cookie {
            val parts = header.split(';').map { it.trim() }.filter { it.isNotEmpty() }
            val nameValue = parts.firstOrNull().orEmpty()
            // The value is everything after the first '=', so "a=b=c" gives name a and value
            // "b=c". An empty header gives an empty name and an empty value.
            val builder = Builder(
                nameValue.substringBefore('=').trim(),
                nameValue.substringAfter('=', "").trim(),
            )
            // A flag such as Secure has no '=', so its whole text becomes the key and its value is
            // empty. An attribute given twice keeps its last value.
            parts.drop(1).forEach { attribute ->
                val key = attribute.substringBefore('=').trim()
                val value = attribute.substringAfter('=', "").trim()
                when (key.lowercase(Locale.ROOT)) {
                    "domain" -> builder.domain(value)
                    "path" -> builder.path(value)
                    "expires" -> runCatching { expiresFormat.parseDateTime(value) }.getOrNull()?.let(builder::expires)
                    "max-age" -> value.toIntOrNull()?.let { builder.expires(DateTime.now().plusSeconds(it)) }
                    "secure" -> builder.secure()
                    "httponly" -> builder.httpOnly()
                    "samesite" -> SameSite.values()
                        .firstOrNull { it.name.equals(value, ignoreCase = true) }
                        ?.let(builder::sameSite)
                }
            }
            return builder.build()
        }
    }
}
