/*
 * Default WebView listener that turns page events into UI changes on the attached
 * WebViewPresenter. It injects CSS for the URL when a page starts and again when it finishes. Load
 * progress drives the progress bar and loading overlay. A page error shows a dialog and tracks the
 * message, a renderer crash pops the host back stack, and every permission request is denied. The
 * component must be attached, which WebViewPresenter.onInitialized does, before any callback that
 * uses it runs.
 */
package app.webview

import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import app.webview2.WebViewErrorUiModel
import webview.css.CssInjector

open class WebViewEventHandler(
    private val cssInjections: CssInjector,
    private val trackingManager: TrackingManager,
) : ComponentHolder<WebViewPresenter>(), WebViewCallbacks {

    override fun onLoadHeaders(url: String?, headers: Map<String, String>?) { }

    override fun shouldOverrideUrl(url: String?) = false

    /**
     * An error message with no URL becomes a page error with code -1; a null message becomes an
     * empty string.
     */
    override fun onError(message: String?) = onPageError(null, -1, message.orEmpty())

    override fun onNewUrl(url: String) { }

    override fun onShowFileChooser(
        webView: WebView, filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ): Boolean = false


    override fun onPageError(url: String?, code: Int, message: String) {
        component.showWebViewError(code, message)

        trackingManager.trackMessage(message)
    }

    override fun onRenderCrash(crashedWebView: WebView?) {
        component.host.popBackStack()
    }

    override fun onPageStarted(view: WebView, url: String) {
        view.settings.setSupportMultipleWindows(false)
        injectCss(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        injectCss(url)
    }

    override fun onPermissionRequest(request: PermissionRequest) {
        // Block any kind of permission request by default.
        // Values:
        // RESOURCE_AUDIO_CAPTURE
        // RESOURCE_VIDEO_CAPTURE
        // RESOURCE_MIDI_SYSID
        // RESOURCE_PROTECTED_MEDIA_ID
        request.deny()
    }

    override fun onProgressChanged(newProgress: Int) {
        with(component) {
            // Both stay visible below 100: progress 60 shows them, and progress 100 hides them.
            setProgressVisible(newProgress < 100)
            setLoadingOverlayVisible(newProgress < 100)
            setProgress(newProgress)
        }
    }

    fun handleErrorModel(webViewErrorUiModel: WebViewErrorUiModel) =
        component.showOverlayError(webViewErrorUiModel)

    /**
     * An empty script means no CSS applies to this URL, so no JavaScript is evaluated.
     */
    private fun injectCss(url: String) {
        cssInjections
            .buildScript(url)
            .takeIf { it.isNotEmpty() }
            ?.also { component.evaluateJavascript(it) { } }
    }

    fun onOverlayRetryButtonClicked() {
        with(component) {
            reload()
            host.navigationState.resetState()
        }
    }

    companion object {
        /** Taken into the check-in web-view presenters' flag sums (app.checkin2.CheckInWebViewPresenter); no value is given for it and nothing reads the sums. */
        const val SPACING = 0
    }
}
