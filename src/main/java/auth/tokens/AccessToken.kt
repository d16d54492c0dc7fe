/*
 * Models an access token as a string value with an expiry timestamp, with value equality, a
 * toString that is readable only in debug, and an EMPTY sentinel that isEmpty compares against.
 */
package auth.tokens

import app.booking.AppConfig
import app.booking.emptyString

/**
 * @property value Token value
 * @property validityTimestamp Timestamp after which the token is expired
 */
public class AccessToken(public val `value`: String, public val validityTimestamp: Long) {
    /**
     * True only when both the value and validityTimestamp match EMPTY, because equals compares
     * both fields.
     */
    public fun isEmpty(): Boolean = this == EMPTY

    /**
     * The comparison is strict: with validityTimestamp 1000, isExpired(1000) is false and
     * isExpired(1001) is true.
     */
    public fun isExpired(timestamp: Long): Boolean = validityTimestamp < timestamp

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is AccessToken) {
            return false
        } else {
            if (!(`value` == other.value)) {
                return false
            }

            return validityTimestamp == other.validityTimestamp
        }
    }

    override fun hashCode(): Int = `value`.hashCode() * 31 + validityTimestamp.hashCode()

    override fun toString(): String = if (AppConfig.isDebug)
        "AccessToken(value='" + value + "', validityTimestamp='" + validityTimestamp + "')"
    else
        "AccessToken(value='█████', validityTimestamp='█████')"

    public companion object {
        public val EMPTY: AccessToken = AccessToken(emptyString(), 0L)
    }
}
