package app.webviewconfig

import android.net.Uri
import app.staticpages.LocalePath

/**
 * The addresses of the web site's destination finder and destination recommender pages, with the site's
 * placeholders (app.model.HelpPage) that the callers localize.
 */
class WebViewNorriNoConfig {

    private val finderPath = "${LocalePath.basePath}/book-a-flight/destination-finder"
    private val recommenderPath = "${LocalePath.basePath}/book-a-flight/destination-recommender"

    fun defaultUrl(): String = finderPath

    /** The finder with [query] (already joined, "tripType=R&Cabin=E"); none for an empty one. */
    fun urlWithQuery(query: String): String = if (query.isEmpty()) finderPath else "$finderPath?$query"

    /** The finder for an app link of the site's offers: the link's query kept. */
    fun urlFromUri(uri: Uri): String = withQueryOf(finderPath, uri)

    /** The recommender for an app link of the site's destination pages: the link's query kept. */
    fun buildFinderPath(uri: Uri): String = withQueryOf(recommenderPath, uri)

    fun buildRecommenderPath(originCityName: String, offerCityName: String): String =
        "$recommenderPath?OriginCity=${Uri.encode(originCityName)}&OfferCity=${Uri.encode(offerCityName)}"

    private fun withQueryOf(path: String, uri: Uri): String = uri.encodedQuery?.let { "$path?$it" } ?: path
}
