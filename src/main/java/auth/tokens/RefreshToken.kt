/*
 * Holds a refresh token value and its expiry, with two string forms: toString, which is readable
 * only in debug, and toMaskedString, which always shows sha256() of the value.
 */
package auth.tokens

import app.booking.AppConfig
import app.booking.sha1
import app.booking.sha256

/**
 * @property value Token value
 * @property validityTimestamp Timestamp after which the token is expired
 */
public data class RefreshToken(
    public val `value`: String,
    public val validityTimestamp:
    Long,
) {
    public fun toMaskedString(): String =
        "RefreshToken(value='${this.value.sha256()}', validityTimestamp='$validityTimestamp')"

    /**
     * Looks only at value, so a token with a non-zero expiry still counts as empty.
     */
    public fun isEmpty(): Boolean = this.value == ""

    public fun isExpired(timestamp: Long): Boolean = this.validityTimestamp < timestamp

    /**
     * Long.MIN_VALUE marks a token that never expires. isExpired does not check this marker and
     * compares timestamps as usual.
     */
    public fun isNeverExpires(): Boolean = this.validityTimestamp == Long.MIN_VALUE

    override fun toString(): String = if (AppConfig.isDebug)
        "RefreshToken(value='${this.value.sha1().take(10)}', validityTimestamp='$validityTimestamp')"
    else
        "RefreshToken(value='█████', validityTimestamp='█████')"

    public companion object {
        public val EMPTY: RefreshToken = RefreshToken("", 0L)
    }
}
