/*
 * Binds the String-typed LocalizedStringResolver to a given LocaleResolver, adding nothing.
 */
package app.locale4

import app.locale5.LocaleResolver

class LocalePreferenceString(localeProvider: LocaleResolver) : LocalizedStringResolver<String>(localeProvider)
