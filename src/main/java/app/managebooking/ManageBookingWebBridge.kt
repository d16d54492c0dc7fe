/*
 * Receives string messages posted from web content in a WebView and turns them into calls on the
 * attached component's UI controller. Attaching a component registers this object under the name
 * "groupapp". postMessage then parses each message with the RefX parser and dispatches it to
 * finish, page-change, Akamai-error or payment-hub handling. Anything null, unrecognised or
 * failing goes to the unknown-message logger.
 */
package app.managebooking

import android.webkit.JavascriptInterface
import app.ui.base.ComponentHolder
import app.webview2.RefXAkamaiHandler
import app.webview2.UnknownWebMessageLogger
import app.ui.bridge.JsBridge
import com.ixlelia.lhgroupapp.webview.message.RefXWebMessage
import com.ixlelia.lhgroupapp.webview.message.RefXWebMessageParser
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessage
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser

internal class ManageBookingWebBridge(
    private val refXWebMessageAdapter: RefXWebMessageParser,
    private val lhPaymentHubWebMessageAdapter: LHPaymentHubWebMessageParser,
    private val akamaiErrorMessageHandler: RefXAkamaiHandler,
    private val unknownMessageHandler: UnknownWebMessageLogger
) : ComponentHolder<WebViewScreenComponent>(), JsBridge {

    override fun attachUiComponent(component: WebViewScreenComponent) {
        super.attachUiComponent(component)
        component.uiController.addWebMessageBridge(this, "groupapp")
    }

    fun registerGroupapp() {
        if (hasComponent()) {
            component.uiController.removeJavascriptInterface("groupapp")
        }
    }

    /**
     * Annotated so the WebView exposes this method to page script. All exceptions are caught
     * below, so none propagate back to the script call.
     */
    @JavascriptInterface
    override fun postMessage(message: String?) {
        try {
            if (message == null) {
                reportError(message)
                return
            }

            // Payment-hub messages are parsed a second time, from the same raw string, by the
            // payment-hub parser. BookingConfirmed and BasketChanged deliberately do nothing.
            when (val webMessage = refXWebMessageAdapter.parseMessage(message)) {
                is RefXWebMessage.BookingFinished -> handleFinish()
                is RefXWebMessage.PageChanged -> handlePageChanged(webMessage.screenName)
                is RefXWebMessage.BookingConfirmed,
                is RefXWebMessage.BasketChanged -> ignoreMessage()

                is RefXWebMessage.AkamaiError -> akamaiErrorMessageHandler.reportRefXAkamaiError()
                is RefXWebMessage.PaymentHubMessage -> handlePaymentHubMessage(message)
                is RefXWebMessage.Unknown -> reportError(message)
            }
        } catch (e: Exception) {
            // Parse or handler failures are reported with the exception's localized message
            // instead of the raw message text.
            reportError(e.localizedMessage)
        }
    }

    private fun ignoreMessage() = Unit

    private fun handleFinish() {
        component.uiController.onFinish()
    }

    private fun handlePageChanged(screenName: String) {
        component.uiController.onPageChanged(screenName)
    }

    /**
     * Only ExternalLink leads to an action. An unknown payment-hub message is logged with the full
     * raw text.
     */
    private fun handlePaymentHubMessage(message: String) {
        when (val paymentHubMessage = lhPaymentHubWebMessageAdapter.parse(message)) {
            is LHPaymentHubWebMessage.ExternalLink -> component.uiController.openExternalLink(paymentHubMessage.url)
            is LHPaymentHubWebMessage.Unknown -> reportError(message)
        }
    }

    private fun reportError(details: String?) {
        unknownMessageHandler.reportUnknown(
            details = details,
            source = "RefX Manage Booking"
        )
    }

    companion object
}
