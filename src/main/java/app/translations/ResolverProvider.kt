package app.translations

import android.text.format.DateFormat
import app.locale5.LocaleResolver

/**
 * Resolves the date pattern of the language the app's texts are shown in: day, short month and
 * year in the order that language writes them (e.g. "EEE, d MMM yyyy" for English).
 */
class ResolverProvider(private val localeResolver: LocaleResolver) {

    fun datePattern(): String = DateFormat.getBestDateTimePattern(localeResolver.getSupportedLocale(), DATE_SKELETON)

    private companion object {
        const val DATE_SKELETON = "EEEdMMMyyyy"
    }
}
