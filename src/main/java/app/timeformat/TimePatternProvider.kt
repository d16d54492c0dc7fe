package app.timeformat

import android.text.format.DateFormat
import app.locale5.LocaleResolver

/**
 * Resolves the time pattern of the language the app's texts are shown in: hours and minutes,
 * on the 24-hour or the 12-hour clock.
 */
class TimePatternProvider(private val localeResolver: LocaleResolver) {

    fun timePattern(is24Hour: Boolean): String =
        DateFormat.getBestDateTimePattern(localeResolver.getSupportedLocale(), if (is24Hour) "Hm" else "hm")
}
