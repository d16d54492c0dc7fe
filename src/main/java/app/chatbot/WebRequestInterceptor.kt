package app.chatbot

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

/**
 * Allows interception of any url request to be loaded by a webview.
 */
interface WebRequestInterceptor {

    /**
     * Tells the web view whether or not to override the loading for the
     * specified request.
     */
    fun shouldOverrideUrlLoading(request: WebResourceRequest): Boolean

    /**
     * Notifies the host application that a request to retrieve a resource
     * is about to be made.
     */
    fun shouldInterceptRequest(request: WebResourceRequest): WebResourceResponse?
}
