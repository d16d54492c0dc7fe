package app.translations

import app.locale5.LocaleResolver
import format.ImageLoader
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

/**
 * Formats the dates a view shows in the app's language: the pattern comes from [resolverProvider],
 * the day and month names from [languageResolver]'s supported locale. [imageLoader] carries the
 * view's context.
 */
class TranslationsViewAdapter(
    private val resolverProvider: ResolverProvider,
    val imageLoader: ImageLoader,
    private val languageResolver: LocaleResolver,
) {

    fun formatDate(date: LocalDate): String =
        DateTimeFormat.forPattern(resolverProvider.datePattern())
            .withLocale(languageResolver.getSupportedLocale())
            .print(date)
}
