package oneid

import app.booking.AppConfig
import app.booking.sha1

data class OneIdToken(
    val value: String,
    val validityTimestamp: Long,
) {
    // Only debug builds show a hashed prefix of the token; otherwise it is masked.
    override fun toString(): String {
        return if (AppConfig.debug) {
            "UDHSsoToken(value='${
                value.sha1().take(10)
            }', validityTimestamp='$validityTimestamp')"
        } else {
            "UDHSsoToken(value='█████', validityTimestamp='$validityTimestamp')"
        }
    }
}
