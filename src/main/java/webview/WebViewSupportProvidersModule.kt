/*
 * Builds the country and language-path resolvers used by web views. createCountrySupportChecker
 * returns an AppCountryResolver built from the language support checker and the application locale
 * provider. The two selector functions read the airline code from a ConfigSnapshot and call get()
 * on only one Provider. The sn and os codes get their own country resolvers, lh and lx get their
 * own path providers, and every other code, including an empty one, gets the default.
 */
package webview

import app.config2.ConfigSnapshot
import app.webview.country.AppCountryResolver
import app.webview.country.LanguageCountryResolver
import app.webview.country.WebViewCountryFallbackResolver
import app.webview.country.WebViewCountryResolver
import javax.inject.Provider
import app.locale.ChinesePathProvider
import app.locale.DefaultPathProvider
import app.locale.PathProvider
import app.locale.WebViewPathProvider
import app.locale2.ApplicationLocaleProvider
import app.locale4.LanguageSupportChecker
import countrycode.CountryCodeSource

public abstract class WebViewSupportProvidersModule {
  public companion object Factory {
    /**
     * Unlike the selectors below, this ignores the airline, so it returns the same resolver type
     * for every configuration.
     */
    public fun createCountrySupportChecker(isApplicationCountrySupportedChecker: LanguageSupportChecker, applicationLocaleProvider: ApplicationLocaleProvider): CountryCodeSource = AppCountryResolver(isApplicationCountrySupportedChecker, applicationLocaleProvider)

    /**
     * Selects the supported country checker based on airline.
     */
    @JvmStatic
    public fun selectSupportedCountryChecker(generalConfig: ConfigSnapshot, snWebViewSupportedCountryProvider: Provider<LanguageCountryResolver>, osWebViewSupportedCountryProvider: Provider<WebViewCountryFallbackResolver>, defaultWebViewSupportedCountryProvider: Provider<WebViewCountryResolver>): CountryCodeSource = when (generalConfig.airline) {
      "sn" -> snWebViewSupportedCountryProvider.get()
      "os" -> osWebViewSupportedCountryProvider.get()
      else -> defaultWebViewSupportedCountryProvider.get()
    }

    /**
     * Selects the supported language checker based on airline.
     */
    @JvmStatic
    public fun selectSupportedLanguageChecker(generalConfig: ConfigSnapshot, defaultWebViewSupportedLanguageCountryProvider: Provider<DefaultPathProvider>, lhSupportedLanguageCountryProvider: Provider<ChinesePathProvider>, lxSupportedLanguageCountryProvider: Provider<WebViewPathProvider>): PathProvider = when (generalConfig.airline) {
      "lh" -> lhSupportedLanguageCountryProvider.get()
      "lx" -> lxSupportedLanguageCountryProvider.get()
      else -> defaultWebViewSupportedLanguageCountryProvider.get()
    }
  }
}
