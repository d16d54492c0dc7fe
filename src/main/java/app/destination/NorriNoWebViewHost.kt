/*
 * Web view host contract: a booking listener and navigator that is told each finished page URL.
 */
package app.destination

import app.webview.WebViewNavigator

interface NorriNoWebViewHost :
    NorriNoListener,
    WebViewNavigator {

    fun onPageFinished(url: String)
}
