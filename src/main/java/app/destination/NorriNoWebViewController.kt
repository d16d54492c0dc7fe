/*
 * Combines the default web view event handler with the destination message handler.
 * WebViewCallbacks are delegated to the default handler. attachUiComponent wires both helpers to
 * the presenter before the base class stores it.
 */
package app.destination

import android.webkit.WebView
import app.ui.base.ComponentHolder
import app.webview.WebViewCallbacks
import app.webview.WebViewEventHandler

class NorriNoWebViewController(
    private val defaultWebViewClientUiController: WebViewEventHandler,
    private val norriNoWebMessageUiController: NorriNoWebMessageHandler,
) : ComponentHolder<NorriNoWebViewPresenter>(),
    WebViewCallbacks by defaultWebViewClientUiController {

    override fun attachUiComponent(uiComponent: NorriNoWebViewPresenter) {
        defaultWebViewClientUiController.attachUiComponent(uiComponent = uiComponent.defaultClientUiComponent)
        norriNoWebMessageUiController.attach(host = uiComponent.host)
        super.attachUiComponent(uiComponent)
    }

    fun detach() {
        norriNoWebMessageUiController.detach()
    }

    override fun onError(message: String?) {
        defaultWebViewClientUiController.onError(message = message)
    }

    /**
     * The default handler runs first; only then is the host given the URL that finished loading.
     */
    override fun onPageFinished(view: WebView, url: String) {
        defaultWebViewClientUiController.onPageFinished(view, url)
        component.host.onPageFinished(
            url = url,
        )
    }
}
