/*
 * Turns the static pages configuration into a web view navigation request that carries only the
 * group's configured destination.
 */
package app.webview4

import app.destination2.NavigationEvent
import app.staticpages.StaticPagesBase

class WebViewConfigMapper(
    private val webviewConfig: StaticPagesBase
) {
    fun buildRequest(): NavigationEvent.WebViewRequest {
        return NavigationEvent.WebViewRequest(
            destination = webviewConfig.groupConfig.destination,
        )
    }
}
