/*
 * Web view hooks for outgoing HTTP requests, readiness and error messages.
 */
package app.bookingresult

import app.webviewconfig.HttpRequest

interface WebViewCallbacks {
  fun onRequest(httpRequest: HttpRequest)

  fun onReady()

  fun onError(message: String)
}
