package app.bookingresult

import android.os.Bundle
import app.webview.WebViewBridge
import app.webview.WebViewNavigator
import app.webview.WebViewPresenter

/**
 * The booking result screen's web view: the shared web view client component, attached to the
 * screen, which keeps the page's state with the screen's and hides the loading overlay once the
 * flow is ready. Attached, its web view takes the booking pages' messages ([RefXWebMessageHandler],
 * handled by the screen's presenter) before the first page loads.
 */
class BookingResultWebViewClientUiComponent internal constructor(
    private val webViewClientUiComponent: WebViewPresenter,
    private val refXWebMessageHandler: RefXWebMessageHandler,
    private val bookingResultPresenter: BookingResultPresenter,
) : WebViewBridge by webViewClientUiComponent {

    fun attach(host: WebViewNavigator) {
        webViewClientUiComponent.attachHost(host)
        refXWebMessageHandler.attachUiComponent(bookingResultPresenter)
    }

    fun onSaveInstanceState(outState: Bundle) = webViewClientUiComponent.saveState(outState)

    fun onError(message: String) = webViewClientUiComponent.forwardError(message)

    fun onReady() = webViewClientUiComponent.setLoadingOverlayVisible(false)
}
