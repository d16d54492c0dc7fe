/*
 * Builds a TranslationsViewAdapter for a view. It wires in two separately created LocaleResolver
 * instances, each checking supported locales against the general config from CoreFactory, plus the
 * loader from viewImageLoader.
 */
package androidutil

import android.view.View
import app.di2.CoreFactory
import app.locale5.LocaleResolver
import app.locale5.SupportedLocaleChecker
import app.locale5.SystemLocaleProvider
import app.resources2.viewImageLoader
import app.translations.ResolverProvider
import app.translations.TranslationsViewAdapter

/**
 * Each call creates new resolvers and a new adapter; nothing is cached between calls.
 */
fun View.createViewAdapter(): TranslationsViewAdapter =
    TranslationsViewAdapter(
        resolverProvider = ResolverProvider(
            LocaleResolver(
                localeListCompatProvider = SystemLocaleProvider(),
                supportedLocaleChecker = SupportedLocaleChecker(config = CoreFactory.provideGeneralConfig()),
            )
        ),
        imageLoader = viewImageLoader(),
        languageResolver = LocaleResolver(
            localeListCompatProvider = SystemLocaleProvider(),
            supportedLocaleChecker = SupportedLocaleChecker(config = CoreFactory.provideGeneralConfig()),
        ),
    )
