package app.destination

import android.net.Uri
import app.webview.WebViewUrlLocalizer
import app.webviewconfig.WebViewNorriNoConfig
import com.ixlelia.lhgroupapp.navigation.booking.NorriNoParams

class NorriNoUrls(
    private val webViewNorriNoConfig: WebViewNorriNoConfig,
    private val urlLocalizer: WebViewUrlLocalizer,
) {

    fun buildUrlFromUri(uri: Uri): String {
        val url = webViewNorriNoConfig.urlFromUri(uri)
        return urlLocalizer.localize(url)
    }

    /**
     * Null params give the default URL instead of an empty query.
     */
    fun buildUrl(params: NorriNoParams?): String {
        if (params == null) {
            return urlLocalizer.localize(webViewNorriNoConfig.defaultUrl())
        }
        val query = buildQuery(params)
        return urlLocalizer.localize(webViewNorriNoConfig.urlWithQuery(query))
    }

    /**
     * Only non-null fields are added, joined by "&"; originCityName is URL-encoded, other values are inserted as they are.
     * tripType=R and cabin=E give "tripType=R&Cabin=E". originCityName is sent under the
     * OriginCode key. If every field is null, the result is "".
     */
    private fun buildQuery(params: NorriNoParams): String {
        return listOfNotNull(
            params.tripType?.let { "tripType=$it" },
            params.cabin?.let { "Cabin=$it" },
            params.originCityName?.let { "OriginCode=${Uri.encode(it)}" },
        ).joinToString("&")
    }
}
