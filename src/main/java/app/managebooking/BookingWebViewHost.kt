/*
 * Host contract that adds page-start and page-finish callbacks, URL loading and retry to web view
 * and message hosting.
 */
package app.managebooking

import app.managebooking.WebViewHost

interface BookingWebViewHost : WebViewHost, RefXWebMessageHost {
    fun onPageStarted(url: String)

    fun onPageFinished(url: String)

    fun loadUrl(url: String?, headers: Map<String, String>?)

    fun retryLoading()
}
