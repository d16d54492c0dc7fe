package app.timeformat

import android.text.format.DateFormat
import app.locale5.LocaleResolver
import format.ImageLoader
import org.joda.time.LocalTime
import org.joda.time.format.DateTimeFormat

/**
 * Formats times in the app's language, on the clock (24- or 12-hour) the device is set to;
 * [dateTimeFormatter] carries the context the device's setting is read from.
 */
class LocalizedTimeFormatter(
    private val timePatternProvider: TimePatternProvider,
    private val dateTimeFormatter: ImageLoader,
    private val localeResolver: LocaleResolver,
) {

    fun formatTime(time: LocalTime): String =
        DateTimeFormat.forPattern(timePatternProvider.timePattern(DateFormat.is24HourFormat(dateTimeFormatter.context)))
            .withLocale(localeResolver.getSupportedLocale())
            .print(time)
}
