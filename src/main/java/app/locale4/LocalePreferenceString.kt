package app.locale4

import app.locale5.LocaleProvider

/**
 * Resolves String values. All behaviour comes from LocalizedStringResolver, because the class body
 * is empty.
 */
class LocalePreferenceString(localeProvider: LocaleProvider) : LocalizedStringResolver<String>(localeProvider)
