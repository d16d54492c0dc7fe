/*
 * Formats a flight's OffsetDateTime as a localized time-of-day string. It builds a
 * LocalizedTimeFormatter and gives it a Joda LocalTime rebuilt from the wall-clock fields.
 */
package app.flighttime

import android.content.Context
import app.localeconfig.LocaleConfig
import app.locale5.LocaleResolver
import app.locale5.SupportedLocaleChecker
import app.locale5.SystemLocaleProvider
import app.timeformat.LocalizedTimeFormatter
import app.timeformat.TimePatternProvider
import format.ImageLoader
import java.time.OffsetDateTime
import org.joda.time.LocalDateTime

class FlightTimeFormatter {
    companion object {
        /**
         * Each call builds a new formatter, and nothing is cached between calls. That formatter
         * holds two separate LocaleResolver instances: one inside TimePatternProvider and one
         * passed directly. Nanoseconds are cut to whole milliseconds by integer division, so
         * 123_999_999 ns becomes 123 ms. The date fields only serve to build the LocalDateTime,
         * because just its time of day reaches formatTime.
         */
        fun format(flightTime: OffsetDateTime, context: Context): String {
            return LocalizedTimeFormatter(
                timePatternProvider = TimePatternProvider(
                    localeResolver = LocaleResolver(
                        localeListCompatProvider = SystemLocaleProvider(),
                        supportedLocaleChecker = SupportedLocaleChecker(config = LocaleConfig())
                    )
                ),
                dateTimeFormatter = ImageLoader(context),
                localeResolver = LocaleResolver(
                    localeListCompatProvider = SystemLocaleProvider(),
                    supportedLocaleChecker = SupportedLocaleChecker(config = LocaleConfig())
                )
            ).formatTime(
                // The offset is dropped; only the wall-clock fields are kept.
                time = LocalDateTime(
                    flightTime.year,
                    flightTime.monthValue,
                    flightTime.dayOfMonth,
                    flightTime.hour,
                    flightTime.minute,
                    flightTime.second,
                    flightTime.nano / 1_000_000
                ).toLocalTime()
            )
        }
    }
}
