/*
 * Formats AppConfig.timestamp once, on the first read of formatted, and returns the cached text
 * afterwards. A timestamp of zero or less gives "n/a".
 */
package app.deviceinfo

import app.booking.AppConfig
import org.joda.time.format.DateTimeFormatter

class LazyFormattedTime(dateFormat: DateTimeFormatter) {

    /**
     * LazyThreadSafetyMode.NONE has no locking, so the first read must not race across threads.
     */
    private val formattedTime by lazy(LazyThreadSafetyMode.NONE) {
        formatCurrentTime(dateFormat)
    }

    val formatted: String get() = formattedTime

    private fun formatCurrentTime(formatter: DateTimeFormatter) =
        AppConfig.timestamp
            .takeIf { it > 0 }
            ?.let(formatter::print)
            ?: "n/a"
}
