/*
 * Two events handleEvent acts on: load an HTTP request or send a text message.
 */
package com.ixlelia.lhgroupapp.checkin

import app.webviewconfig.HttpRequest

sealed class WebViewEvent {
    data class LoadRequest(val request: HttpRequest) : WebViewEvent()

    data class SendWebMessage(val message: String) : WebViewEvent()
}
