package oneid

import app.booking.AppConfig
import app.booking.Hashes
import bC.s_2

data class OneIdToken(
    val value: String,
    val validityTimestamp: Long,
) {
    // Only debug builds show a hashed prefix of the token; otherwise it is masked.
    override fun toString(): String {
        return if (AppConfig.isDebug()) {
            "UDHSsoToken(value='${
                s_2.u1(Hashes.sha1(value), 10)
            }', validityTimestamp='$validityTimestamp')"
        } else {
            "UDHSsoToken(value='█████', validityTimestamp='$validityTimestamp')"
        }
    }
}
