/*
 * Builds finder and recommender page addresses: each method asks WebViewNorriNoConfig for a path
 * and returns it after WebViewUrlLocalizer has localized it.
 */
package app.destination

import android.net.Uri
import app.webview.WebViewUrlLocalizer
import app.webviewconfig.WebViewNorriNoConfig

/**
 * Builds Destination recommender page Urls
 */
class TalteRioUrlProvider(
  private val webViewNorriNoConfig: WebViewNorriNoConfig,
  private val urlLocalizer: WebViewUrlLocalizer
) {
  /**
   * Used for TalteRioUri requests.
   */
  fun buildNorriNoUrl(uri: Uri): String {
    return urlLocalizer.localize(
      webViewNorriNoConfig.buildFinderPath(uri)
    )
  }

  fun buildRecommenderUrl(originCityName: String, offerCityName: String): String {
    return urlLocalizer.localize(
      webViewNorriNoConfig.buildRecommenderPath(originCityName, offerCityName)
    )
  }
}
