/*
 * Receives strings posted by the web page through a JavaScript interface, parses them and turns
 * two message kinds into host calls. One kind closes the host screen and the other shows its
 * checkout screen. Anything else, including null and parse failures, goes to the unknown-message
 * logger under the label "Profile overview". attachHost must run before messages arrive, and
 * detachHost undoes the registration.
 */
package app.oneid.webview

import android.webkit.JavascriptInterface
import logging.Logger
import app.ui.bridge.JsBridge
import app.webview2.UnknownWebMessageLogger
import com.ixlelia.lhgroupapp.webview.message.oneid.OneIdWebMessage
import com.ixlelia.lhgroupapp.webview.message.oneid.OneIdWebMessageParser

/**
 * Forwards post messages from the web content to the [OneIdWebHost].
 * Messages that can't be handled are passed to the [UnknownWebMessageLogger].
 */
class OneIdMessageBridge(
        private val oneIdWebMessageAdapter: OneIdWebMessageParser,
        private val unknownMessageHandler: UnknownWebMessageLogger
) : JsBridge {

    companion object

    /**
     * Set only by attachHost; a message posted before that throws on access and is reported by the
     * catch below.
     */
    private lateinit var host: OneIdWebHost

    /**
     * Registers this bridge under "groupapp", the same name detachHost removes.
     */
    fun attachHost(host: OneIdWebHost) {
        this.host = host
        host.addWebMessageBridge(this, "groupapp")
    }

    private fun closeHost() {
        host.closeScreen()
    }

    /**
     * The guard makes detaching a never-attached bridge a no-op; the host reference stays set.
     */
    fun detachHost() {
        if (::host.isInitialized)
            host.removeJavascriptInterface("groupapp")
    }

    private fun reportUnknownMessage(details: String?) = unknownMessageHandler.reportUnknown(details, "Profile overview")

    @JavascriptInterface
    override fun postMessage(message: String?) {
        Logger.log("Post message: $message")
        try {
            // A null message is reported with null details; any parsed kind other than the two
            // handled ones is reported with its raw text.
            when (message) {
                null -> reportUnknownMessage(null)
                else -> when (val webMessage = oneIdWebMessageAdapter.parse(message)) {
                    is OneIdWebMessage.OneIDAuthenticationRequired -> closeHost()
                    is OneIdWebMessage.AirEMProfileDeleted -> host.showCheckoutScreen()
                    else -> reportUnknownMessage(message)
                }
            }
        } catch (exception: Exception) {
            // Exceptions from parsing or from host calls end here and are reported by their
            // localized message, never rethrown to the page.
            reportUnknownMessage(exception.localizedMessage)
        }
    }
}
