/*
 * Supplies the country code for web-view requests. It uses the application country when the
 * language support check passes and the fallback code otherwise. Either value is lowercased with
 * Locale.US, so the result does not depend on the device locale.
 */
package checkin

import app.locale2.ApplicationLocaleProvider
import app.locale4.LanguageSupportChecker
import java.util.Locale

class WebViewCountryProvider(
    private val isApplicationCountrySupportedChecker: LanguageSupportChecker,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
) {
    private val fallbackCountry = "xx"

    val countryCode: String
        get() = if (isApplicationCountrySupportedChecker.isLanguageSupported()) {
            applicationLocaleProvider.country
        } else {
            fallbackCountry
        }.lowercase(Locale.US)
}
