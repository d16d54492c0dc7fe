package profile2

import app.booking.AppConfig

data class UniqueCustomerId(val value: String) {
    override fun toString(): String {
        // The value is masked unless AppConfig.isDebug is set. Equality and hashCode still use the
        // real value.
        return "UCID(value='${if (AppConfig.isDebug) value else "█████"}')"
    }
}
