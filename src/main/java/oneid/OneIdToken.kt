package oneid

import app.booking.AppConfig
import app.booking.Hashes

data class OneIdToken(
    val value: String,
    val validityTimestamp: Long,
) {
    // Only debug builds show a hashed prefix of the token; otherwise it is masked.
    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            "UDHSsoToken(value='${
                Hashes.sha1(value).take(10)
            }', validityTimestamp='$validityTimestamp')"
        } else {
            "UDHSsoToken(value='█████', validityTimestamp='$validityTimestamp')"
        }
    }
}
