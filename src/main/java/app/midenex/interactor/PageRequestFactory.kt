package app.midenex.interactor

import app.award.upgrade.MideNexRequest
import app.award.upgrade.PageKind
import sdui.domain.ArticlesUrlSource
import sdui.domain.TrackingProvider

/**
 * Builds the request of a server-driven page: an internal page kind's own request, or a page given
 * by its address, headers and body (a POST with that body, a GET without one).
 */
class PageRequestFactory(
    private val whatsNewRequest: TrackingProvider,
    private val articlesUrlSource: ArticlesUrlSource,
) {
    internal fun getPageRequest(pageKind: PageKind): MideNexRequest = when (pageKind) {
        PageKind.WhatsNewPage -> MideNexRequest(
            url = whatsNewRequest.getEarlyAccessMessage(false),
            body = whatsNewRequest.getParams(),
            headers = emptyMap(),
        )
        PageKind.BlogArticlePage -> MideNexRequest(url = articlesUrlSource.getArticlesUrl(), headers = emptyMap())
    }

    internal fun buildRequest(url: String, headers: Map<String, String>?, body: Map<String, Any?>?): MideNexRequest =
        if (body != null) {
            MideNexRequest(url = url, body = body, headers = headers.orEmpty())
        } else {
            MideNexRequest(url = url, headers = headers.orEmpty())
        }
}
