/*
 * Routes a WebView's navigation, loading and error callbacks to app components. Every link the
 * page follows is consumed by handleUrlNavigation. It tries the app's URI handler, then the TWINT
 * handler, then the router. Only when none of these takes the link does it load the link itself,
 * after rewriting it through the UriModifierChain. All loads, including callers' loadRequest, go
 * through performRequest, which first writes the matching provider cookies. Page, history and
 * error events are forwarded to the optional listener and handler, which are read at each
 * callback, so events arriving before setListener or setUriHandler are not forwarded.
 */
package webview

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import app.chatbot.WebRequestInterceptor
import app.config2.RefreshConfig
import logging.ErrorLog
import logging.Logger
import app.webview.UrlNavigationRouter
import app.webview.WebViewCallbacks
import app.webview.TwintLinkHandler
import app.webviewconfig.HttpRequest
import app.model.CookieProvider
import app.model.CookieWriter
import webview.session.UriModifierChain

import com.ixlelia.lhgroupapp.webview.client.MainWebViewClientError
import com.ixlelia.lhgroupapp.webview.client.WebviewSSLError

class AppWebViewClient(
  private val techConfig: RefreshConfig,
  private val linkDispatcher: UrlNavigationRouter,
  private val twintLinkHandler: TwintLinkHandler,
  private val airlineSpecificUriParameters: UriModifierChain,
  private val technicalTracker: TrackingListener,
  private val cookieProviders: Set<@JvmSuppressWildcards CookieProvider>,
  private val cookieWriter: CookieWriter,
) : WebViewClient() {

  /**
   * Nullable so callers can detach it; every callback uses a safe call, so with no listener these
   * events are only logged or dropped.
   */
  private var pageListener: WebViewCallbacks? = null
  /**
   * App-level URI filter checked first by handleUrlNavigation; null means no URI counts as handled
   * by the app.
   */
  private var uriHandler: ((Uri) -> Boolean)? = null
  /**
   * Checked in insertion order by shouldInterceptRequest; the first match serves the response.
   */
  private val interceptors = mutableListOf<WebRequestInterceptor>()

  override fun onReceivedError(
    view: WebView,
    request: WebResourceRequest,
    error: WebResourceError
  ) {
    // Errors of subresources from another host than the current page are only tracked, not reported.
    val currentUri = Uri.parse(view.url ?: "")
    // Example: if an image from a second host fails on a page, it is tracked only. A failing
    // main-frame load, or any resource from the page's own host, goes to reportReceivedError and
    // the listener.
    if (!request.isForMainFrame && request.url.host != currentUri.host) {
      Logger.logWarning("Ignoring error for url: ${request.url}")
      trackNetworkErrorHandled(request, error)
      return
    }
    reportReceivedError(request, error)
  }

  override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
    super.onPageStarted(view, url, favicon)
    pageListener?.onPageStarted(view, url)
  }

  override fun onPageFinished(view: WebView, url: String) {
    super.onPageFinished(view, url)
    pageListener?.onPageFinished(view, url)
  }

  override fun shouldInterceptRequest(
    view: WebView?,
    request: WebResourceRequest
  ): WebResourceResponse? {
    // The listener sees the URL and headers of every request before any interceptor is chosen;
    // WebView calls this off the main thread.
    pageListener?.onLoadHeaders(request?.url?.toString(), request?.requestHeaders)
    val interceptor = interceptors.find { it.shouldOverrideUrlLoading(request) }
    return when (interceptor) {
      // With no matching interceptor, the base class decides, and the WebView loads the resource
      // normally.
      null -> super.shouldInterceptRequest(view, request)
      else -> interceptor.shouldInterceptRequest(request)
    }
  }

  override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
    handleUrlNavigation(view, request.url)

  /**
   * Returning true in every branch means the WebView never loads a link by itself; a link it
   * should show is reloaded through performRequest so that cookies and rewriting apply. Example:
   * with TWINT disabled, a TWINT link falls through to the router, and if route returns true, the
   * router owns it and nothing loads.
   */
  private fun handleUrlNavigation(view: WebView, targetUri: Uri): Boolean {
    // Null when the back-forward list has no current entry; the router then receives that null.
    val currentUri: Uri? = getCurrentUri(view)

    when {
      // Priority 1: Check if handled by app (e.g., app-specific URIs)
      isHandledByApp(targetUri) -> Logger.logInfo(
        "WebView flow: Uri handled by app detected - passing control to the app: $currentUri -> $targetUri"
      )

      // Priority 2: Open TWINT links if the TWINT feature is enabled
      twintLinkHandler.isTwintLink(targetUri.toString()) && twintLinkHandler.isTwintEnabled() -> {
        twintLinkHandler.open(view, targetUri)
      }

      // Priority 3: try to route the uri into a proper navigation destination
      // if we dont know where to send this - load the uri into our webview.
      !linkDispatcher.route(currentUri, targetUri) -> {
        Logger.logInfo(
          "WebView flow: No trusted->non-trusted transition detected - staying in webView: $currentUri -> $targetUri"
        )
        performRequest(view, buildHttpRequest(targetUri))
      }
    }
    // Always return true to consume in WebView
    return true
  }

  /**
   * A handler that returns false, or no handler at all, lets the link fall through to the later
   * branches.
   */
  private fun isHandledByApp(uri: Uri): Boolean = uriHandler?.invoke(uri) == true

  /**
   * Entry point for callers' own loads, sharing the cookie step used for in-page navigation.
   */
  fun loadRequest(view: WebView?, httpRequest: HttpRequest) = performRequest(view, httpRequest)

  fun setListener(listener: WebViewCallbacks?) {
    pageListener = listener
  }

  fun setUriHandler(uriHandler: ((Uri) -> Boolean)?) {
    this.uriHandler = uriHandler
  }

  fun clearInterceptors() = interceptors.clear()

  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    // The base implementation cancels the load; the listener is then told with ERROR_UNKNOWN and
    // the SSL error's text.
    super.onReceivedSslError(view, handler, error)
    Logger.logError("onReceivedSslError $error")

    ErrorLog.report(WebviewSSLError(error))

    pageListener?.onPageError(error?.url, WebViewClient.ERROR_UNKNOWN, error?.toString() ?: "")
  }

  /**
   * Called when the given WebView's render process has gone.
   * The listener is notified and the event is reported as handled.
   */
  override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
    super.onRenderProcessGone(view, detail)
    pageListener?.onRenderCrash(view)
    // Returning false would let the system kill the app process along with the renderer.
    return true
  }

  override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
    super.doUpdateVisitedHistory(view, url, isReload)
    // Called for each URL that enters history, including reloads, so the listener can track the
    // shown address.
    pageListener?.onNewUrl(url)
  }

  private fun getCurrentUri(webView: WebView): Uri? =
    webView.copyBackForwardList().currentItem?.let { item -> Uri.parse(item.url) }

  private fun performRequest(view: WebView?, httpRequest: HttpRequest) {
    // The cookies of every provider that applies to the address (consent, Tealium) are set before it loads.
    val uri = Uri.parse(httpRequest.url)
    // Runs even when view is null, so cookies are written although nothing loads; the WebView
    // sends stored cookies with the request started below.
    cookieWriter.setCookies(httpRequest.url, cookieProviders.filter { it.hasCookies(uri) }.flatMap { it.getCookies(uri) })
    // Get loads with its extra headers; Post submits postData as the body.
    when (httpRequest) {

      is HttpRequest.Get ->
        view?.loadUrl(httpRequest.url, httpRequest.headers)

      is HttpRequest.Post ->
        view?.postUrl(httpRequest.url, httpRequest.postData)
    }
  }

  private fun reportReceivedError(
    request: WebResourceRequest,
    error: WebResourceError
  ) {
    val msg =
      "onReceivedError failing Url: " + "${request.url} errorCode: ${error.errorCode} " +
          "description: ${error.description}"
    Logger.logError(msg)
    ErrorLog.report(MainWebViewClientError(msg))

    // Same listener call as the SSL path, but with the real WebView error code and description.
    pageListener?.onPageError(request.url.toString(), error.errorCode, error.description.toString())
  }

  private fun buildHttpRequest(targetUri: Uri): HttpRequest {
    // The chain rewrites the link before it loads; in-page links are therefore always loaded as
    // GET.
    val bookingEngineUrl: String = airlineSpecificUriParameters.rewriteUri(targetUri)
    return HttpRequest.Get(url = bookingEngineUrl)
  }

  private fun trackNetworkErrorHandled(
    request: WebResourceRequest,
    error: WebResourceError
  ) {
    // Only the host and error code are tracked, not the full URL.
    val host: String? = request.url.host
    technicalTracker.onEvent(AnalyticsEvent.WebViewErrorHandlingEvent(host, error.errorCode))
  }
}
