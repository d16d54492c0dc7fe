/*
 * Takes string messages posted from the destination web page, parses them, and passes booking
 * requests to a NorriNoListener as mapped deep links. attach stores the listener and registers
 * this object as the bridge named JS_INTERFACE_NAME; detach removes it. Null, failing or
 * non-booking messages go to the unknown-message logger.
 */
package app.destination

import android.webkit.JavascriptInterface
import app.ui.bridge.JsBridge
import logging.Logger
import app.webview2.UnknownWebMessageLogger
import booking.deeplink.DradeMexMapper
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoMessageParser
import com.ixlelia.lhgroupapp.webview.message.norrino.NorriNoWebMessage

class NorriNoWebMessageHandler(
    private val norriNoWebMessageAdapter: NorriNoMessageParser,
    private val unknownMessageHandler: UnknownWebMessageLogger,
    private val webBookingRequestMapper: DradeMexMapper,
) : JsBridge {

    fun attach(host: NorriNoListener) {
        this.host = host
        host.addWebMessageBridge(
            webMessageBridge = this,
            interfaceName = JS_INTERFACE_NAME,
        )
    }

    /**
     * Calling detach before attach does nothing, because the guard skips the unset lateinit host.
     */
    fun detach() {
        if (this::host.isInitialized) {
            host.removeJavascriptInterface(JS_INTERFACE_NAME)
        }
    }

    @JavascriptInterface
    override fun postMessage(message: String?) {
        Logger.log("Post message: $message")
        // Any Exception from parsing, mapping or the listener is caught and reported with its
        // localized message.
        try {
            if (message == null) {
                reportUnknownMessage(message = null)
            } else {
                // Both booking message kinds take the same mapper path. Any other parsed kind is
                // reported as unknown.
                when (
                    val webMessage =
                        norriNoWebMessageAdapter.parseMessage(message = message)
                ) {
                    is NorriNoWebMessage.BookingRequest ->
                        forwardBookingRequest(bookingRequest = webMessage)

                    is NorriNoWebMessage.OfferBookingRequest ->
                        forwardBookingRequest(bookingRequest = webMessage)

                    else -> reportUnknownMessage(message = message)
                }
            }
        } catch (exception: Exception) {
            reportUnknownMessage(message = exception.localizedMessage)
        }
    }

    /**
     * Set only by attach. A booking message that arrives before attach fails here, and the catch
     * block reports it.
     */
    private lateinit var host: NorriNoListener

    private fun forwardBookingRequest(bookingRequest: NorriNoWebMessage) {
        host.onBookingRequested(
            webDradeMex = webBookingRequestMapper.toDeepLink(
                norriNoRequest = bookingRequest,
            ),
        )
    }

    private fun reportUnknownMessage(message: String?) {
        unknownMessageHandler.reportUnknown(
            details = message,
            source = WEB_SOURCE_NAME,
        )
    }

    private companion object {
        const val JS_INTERFACE_NAME = "groupapp"
        const val WEB_SOURCE_NAME = "Destination Finder WebView"
    }
}
