package app.bookingresult

import android.webkit.JavascriptInterface
import app.ui.bridge.JsBridge
import app.pnr.PnrCredentialsMapper
import app.ui.base.ComponentHolder
import app.webview2.RefXAkamaiHandler
import app.webview2.UnknownWebMessageLogger
import com.ixlelia.lhgroupapp.webview.message.RefXWebMessage
import com.ixlelia.lhgroupapp.webview.message.RefXWebMessageParser
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessage
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser

/**
 * Component that handles incoming messages from RefX Web.
 * The web page posts its messages to the app via a call from JavaScript to [postMessage].
 *
 * The [RefXWebMessageHandler] parses these messages and maps them to types that the app can consume.
 * Messages that cannot be handled are reported as unknown.
 */
internal class RefXWebMessageHandler(
  private val refXWebMessageAdapter: RefXWebMessageParser,
  private val lhPaymentHubWebMessageAdapter: LHPaymentHubWebMessageParser,
  private val akamaiErrorMessageHandler: RefXAkamaiHandler,
  private val unknownMessageHandler: UnknownWebMessageLogger,
  private val pnrCredentialsMapper: PnrCredentialsMapper
) : ComponentHolder<BookingResultPresenter>(), JsBridge {

  /**
   * Page JavaScript calls this on a WebView background thread, not the main thread.
   */
  @JavascriptInterface
  override fun postMessage(message: String?) {
    // Any exception from parsing or dispatch is reported as unknown and never propagates back into
    // the JavaScript call.
    try {
      // A null message is reported as unknown with a null payload.
      if (message == null) {
        reportError(message)
        return
      }
      val rawMessage = adaptMessage(message)
      when (rawMessage) {
        is RefXWebMessage.BasketChanged -> handleBasketChanged(isEmpty = rawMessage.isEmpty)
        is RefXWebMessage.BookingConfirmed -> handleBookingConfirmed(rawMessage)
        is RefXWebMessage.BookingFinished -> handleBookingFinished()
        is RefXWebMessage.PageChanged -> handlePageChanged(screenName = rawMessage.screenName)
        is RefXWebMessage.AkamaiError -> akamaiErrorMessageHandler.reportRefXAkamaiError()
        is RefXWebMessage.PaymentHubMessage -> handlePaymentHubMessage(message = message)
        is RefXWebMessage.Unknown -> reportError(message)
      }
    } catch (ex: Exception) {
      // localizedMessage may be null; it is reported as it is.
      reportError(ex.localizedMessage)
    }
  }

  private fun adaptMessage(rawMessage: String) = refXWebMessageAdapter.parseMessage(message = rawMessage)

  private fun reportError(message: String?) = unknownMessageHandler.reportUnknown(message, TAG)

  /**
   * The raw string is parsed again by the payment hub parser; the already parsed RefX message is
   * not reused.
   */
  private fun handlePaymentHubMessage(message: String) {
    when (val paymentHubMessage = lhPaymentHubWebMessageAdapter.parse(message)) {
      is LHPaymentHubWebMessage.ExternalLink -> component.host.onOpenExternalUrl(paymentHubMessage.url)
      is LHPaymentHubWebMessage.Unknown -> reportError(message)
    }
  }

  private fun handlePageChanged(screenName: String) = component.host.onScreenChanged(screenName)

  private fun handleBookingFinished() = component.host.onBackToHome()

  /**
   * The pnr and both names are mapped into credentials before they reach the UI component.
   */
  private fun handleBookingConfirmed(message: RefXWebMessage.BookingConfirmed) =
    component.host.onPnrCredentials(pnrCredentialsMapper.toCredentials(message.pnr, message.firstName, message.lastName))

  private fun handleBasketChanged(isEmpty: Boolean) = component.host.onBasketEmptyChanged(isEmpty)

  /**
   * The bridge is registered under BRIDGE_TEMPLATE_NAME, the name the page posts to; startSession
   * removes it by the same name.
   */
  override fun attachUiComponent(uiComponent: BookingResultPresenter) {
    super.attachUiComponent(uiComponent)
    uiComponent.host.addWebMessageBridge(this, BRIDGE_TEMPLATE_NAME)
  }

  /**
   * Removes the bridge from the host's web view. Does nothing until a UI component has been attached.
   */
  fun startSession() {
    if (hasComponent()) {
      component.host.removeJavascriptInterface(BRIDGE_TEMPLATE_NAME)
    }
  }

  companion object {
    private const val TAG = "RefX Booking Flow"
    private const val BRIDGE_TEMPLATE_NAME = "groupapp"
  }
}
