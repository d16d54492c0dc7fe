/*
 * Builds a web-view URL by adding query parameters to the configured feedbackRoot. The parameters
 * are language, country, tenant, app id, mode and an optional entry, appended in that order.
 */
package checkin

import android.net.Uri
import app.config2.ConfigSnapshot
import app.locale2.ApplicationLocaleProvider
import app.staticpages.StaticPagesBase

class WebViewUrlBuilder(
    private val webviewConfig: StaticPagesBase,
    private val applicationLocaleProvider: ApplicationLocaleProvider,
    private val generalConfig: ConfigSnapshot,
) {
    /**
     * Maps the config description to an uppercase tenant code. Any unknown description gives an
     * empty string, and TENANT is still appended with that empty value.
     */
    private fun tenantCode(): String = when (generalConfig.description) {
        "az" -> "AZ"
        "lx" -> "LX"
        "lh" -> "LH"
        "sn" -> "SN"
        "os" -> "OS"
        else -> ""
    }

    fun buildUrl(mode: String, entry: String?): String = Uri
        .parse(webviewConfig.feedbackRoot)
        .buildUpon()
        .appendQueryParameter("LANGUAGE", applicationLocaleProvider.language)
        .appendQueryParameter("COUNTRY", applicationLocaleProvider.country)
        .appendQueryParameter("TENANT", tenantCode())
        .appendQueryParameter("APPID", "YOUR_APP_ID")
        .appendQueryParameter("MODE", mode)
        .let {
            // ENTRY is added only when entry is non-null. When it is null, the builder is passed
            // on unchanged.
            entry?.let { value ->
                it.appendQueryParameter("ENTRY", value)
            } ?: it
        }
        .build()
        .toString()

    private companion object
}
