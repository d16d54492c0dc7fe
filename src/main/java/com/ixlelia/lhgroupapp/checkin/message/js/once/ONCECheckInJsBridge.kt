package com.ixlelia.lhgroupapp.checkin.message.js.once

import android.webkit.JavascriptInterface
import app.checkin2.CheckInWebViewPresenter
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessage
import com.ixlelia.lhgroupapp.webview.message.paymenthub.LHPaymentHubWebMessageParser
import passengerdocuments.PassengerDocumentStorage
import reporting.ErrorReporter
import app.ui.bridge.JsBridge
import app.booking3.PassengerWithDocumentIssued
import app.base2.BaseMessageController
import app.webview2.UnknownWebMessageLogger
import webmessagescript.HttpRequestClient

/**
 * Provides communication of the web view and the ONCE document capture.
 */
class ONCECheckInJsBridge(
    private val onceCheckInWebMessageAdapter: ONCECheckInWebMessageAdapter,
    private val lhPaymentHubWebMessageAdapter: LHPaymentHubWebMessageParser,
    private val unknownMessageHandler: UnknownWebMessageLogger,
    private val errorReportLogger: ErrorReporter,
    private val sendWebMessageScriptGenerator: HttpRequestClient,
    private val passengersWithDocumentsIssuedRepository: PassengerDocumentStorage
) : BaseMessageController(), JsBridge {

  /** Respond to the capabilities request. */
  private fun handleCapabilitiesRequest() {
    component.host.navigationState.loadCapabilities()
  }

  /** Respond to a request to end the flow. */
  private fun handleClose() {
    component.host.navigationState.onCancelProcess()
  }

  /** Respond to a request to end the flow that the process has been finished. */
  private fun handleFlowEnd(flowEnd: ONCECheckInWebMessage.FlowEnd) {
    // Passengers are saved before finishing, so the repository already holds them when the
    // flow-end handling runs.
    forwardDocumentIssuedPassengers(flowEnd.passengers)
    component.host.navigationState.restartCheckIn()
  }

  /**
   * Only passengers with documentIssued true are saved. A null firstName is stored as an empty
   * string.
   */
  private fun forwardDocumentIssuedPassengers(passengers: List<ONCEPassenger>): Unit =
    passengers
        .filter { it.documentIssued }
        .forEach {
          passengersWithDocumentsIssuedRepository.save(
              PassengerWithDocumentIssued(
                  it.bookingReference,
                  it.firstName ?: "",
                  it.lastName
              )
          )
        }

  /** Respond with a request to scan a document. */
  private fun handleScanDocumentRequest(scanDocumentRequest: ONCECheckInWebMessage.ScanDocumentRequest) {
    component.host.showDocumentUpload(scanDocumentRequest.sessionId, scanDocumentRequest.documentTypes.orEmpty())
  }

  /** Delegate handling of the message to the LH payment Hub logic and ignore otherwise. */
  private fun handlePaymentHubMessage(message: String): Unit? =
      lhPaymentHubWebMessageAdapter
      .parse(message)
      .let { hubMessage ->
        when (hubMessage) {
          is LHPaymentHubWebMessage.ExternalLink -> component.host.openUrl(hubMessage.url)
          is LHPaymentHubWebMessage.Unknown -> handleUnknownMessage(message)
        }
      }

  /** Log unknown messages and ignore them otherwise. */
  private fun handleUnknownMessage(message: String?) =
      unknownMessageHandler.reportUnknown(message, "ONCE Check-In")

  /**
   * The name must match the one registered in attachUiComponent. Without a component there is no view
   * to unregister from.
   */
  override fun onRefresh() {
    if (hasComponent()) {
      component.host.removeJavascriptInterface("groupapp")
    }
  }

  override fun showMessage(message: String) {
    // The message is embedded in a script and evaluated. The JavaScript result is discarded.
    val sendJsonWebMessageQuery = sendWebMessageScriptGenerator.createScript(message)
    sendJsonWebMessageQuery.let { query ->
      component.evaluateJavascript(
          query) { Unit }
    }
  }

  /**
   * Exposed to page JavaScript as groupapp.postMessage. Android calls it on a WebView thread, not
   * the main thread.
   */
  @JavascriptInterface
  override fun postMessage(message: String?) {
    // Null or empty input is logged as unknown without being parsed.
    if (message.isNullOrEmpty()) {
      handleUnknownMessage(message)
    } else {
      try {
        val parsedMessage = onceCheckInWebMessageAdapter.parse(message)
        // Only four ONCE types are handled here. Everything else, including Unknown from failed
        // parses, goes to the payment hub parser, which logs what it also cannot match.
        when (parsedMessage) {
          is ONCECheckInWebMessage.CapabilitiesRequest -> handleCapabilitiesRequest()
          is ONCECheckInWebMessage.ScanDocumentRequest -> handleScanDocumentRequest(parsedMessage)
          is ONCECheckInWebMessage.FlowEnd -> handleFlowEnd(parsedMessage)
          is ONCECheckInWebMessage.Close -> handleClose()
          else -> handlePaymentHubMessage(message)
        }
      } catch (ignored: Exception) {
        // Handler exceptions are reported here and never reach the JavaScript caller.
        errorReportLogger.logException(ignored)
      }
    }
  }

  override fun attachUiComponent(uiComponent: CheckInWebViewPresenter) {
    super.attachUiComponent(uiComponent)
    // super runs first so the component is set before page JavaScript can call postMessage.
    uiComponent.host.addWebMessageBridge(this, "groupapp")
  }

  companion object
}
