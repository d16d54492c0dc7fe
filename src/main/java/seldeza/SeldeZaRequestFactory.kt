/*
 * Builds the HTTP request for the SeldeZa web view. With entry data it POSTs a form body of last
 * name and order id to the entry's URL, or to the configured base URL when that URL is blank.
 * Without entry data it sends a GET to the base URL. Both paths pass through appendLocaleToUrl,
 * which adds a country-language path segment unless the BMP46 flag is on.
 */
package seldeza

import android.net.Uri
import app.config2.FeatureFlags2
import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase
import app.urls.SeldeZaBaseUrlProvider
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.lorvato.seldeza.SeldeZaEntryData

class SeldeZaRequestFactory(
    private val seldeZaBaseUrl: SeldeZaBaseUrlProvider,
    private val featureConfig: FeatureFlags2,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val webviewConfig: StaticPagesBase,
) {

    private fun buildFormBody(data: SeldeZaEntryData): ByteArray =
        "&lastName=${data.lastName}&orderId=${data.orderId}".toByteArray(Charsets.UTF_8)

    private fun appendLocaleToUrl(url: String): String =
        Uri.parse(url).buildUpon()
            .apply {
                if (!featureConfig.isBMP46Enabled) {
                    appendPath(localeSegment())
                }
            }
            .build().toString()

    // Uses the app's country if the web view supports it for the current language, else the configured default country.
    private fun localeSegment(): String {
        val enabledLocalesForCountry = webviewConfig.languageCountries[applicationLocaleProvider.languageCode()]
        val countryCode = if (enabledLocalesForCountry?.contains(applicationLocaleProvider.countryCode()) == true) {
            applicationLocaleProvider.countryCode().lowercase()
        } else {
            webviewConfig.countryCode.lowercase()
        }
        // For language de with country CH listed under de, this gives "ch-de"; if CH is not
        // listed, the configured default country replaces it.
        return "$countryCode-${applicationLocaleProvider.languageCode()}"
    }

    fun createRequest(data: SeldeZaEntryData?): HttpRequest = if (data != null) {
        // isNotBlank already excludes empty strings, so any blank URL falls back to the provider.
        val baseUrl = data.url.takeIf { it.isNotEmpty() && it.isNotBlank() } ?: seldeZaBaseUrl.get()
        val url = appendLocaleToUrl(baseUrl)
        val body = buildFormBody(data)
        HttpRequest.Post(url, body)

    } else {
        HttpRequest.Get(appendLocaleToUrl(seldeZaBaseUrl.get()))
    }

    companion object
}
