package profile2

import app.booking.AppConfig

data class UniqueCustomerId(val value: String) {
    override fun toString(): String {
        // Masks the value unless AppConfig.debug is set, so printed instances hide the id.
        return "UCID(value='${if (AppConfig.debug) value else "█████"}')"
    }
}
