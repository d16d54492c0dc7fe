package androidutil

import android.view.View
import app.languages.SupportedLanguages
import app.locale5.LocaleResolver
import app.locale5.SupportedLocaleChecker
import app.locale5.SystemLocaleProvider
import app.resources2.viewImageLoader
import app.translations.ResolverProvider
import app.translations.TranslationsViewAdapter

/**
 * Builds a new adapter on each call. The resolver provider and language resolver get separate
 * LocaleResolver instances with the same settings, so changes to one must be made to the other.
 */
fun View.createViewAdapter(): TranslationsViewAdapter =
    TranslationsViewAdapter(
        resolverProvider = ResolverProvider(
            LocaleResolver(
                localeProvider = SystemLocaleProvider(),
                localeChecker = SupportedLocaleChecker(supportedLanguageTags = SupportedLanguages()),
            )
        ),
        imageLoader = viewImageLoader(),
        languageResolver = LocaleResolver(
            localeProvider = SystemLocaleProvider(),
            localeChecker = SupportedLocaleChecker(supportedLanguageTags = SupportedLanguages()),
        ),
    )
