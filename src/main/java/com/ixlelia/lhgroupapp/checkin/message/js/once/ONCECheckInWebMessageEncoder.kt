package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.belritra.ScanState
import reactive.SingleValue
import scan.ScanResponseMapper
import webmessagescript.DewarpedImageCallback

/**
 * Provide an encoder for ONCE Web Check-in web messages for the javascript context. Adapts data
 * from the application into web messages which can be passed to javascript.
 */
class ONCECheckInWebMessageEncoder(
    private val onceCheckInWebMessageAdapter: ONCECheckInWebMessageAdapter,
    private val scanDocumentResponseMapper: ScanResponseMapper
) {

  /** Respond with the available capabilities to the web. */
  fun encodeCapabilitiesResponse(capabilities: List<String>): SingleValue<String> = SingleValue.of(
      ONCECheckInWebMessage.CapabilitiesResponse(capabilities))
      .map(onceCheckInWebMessageAdapter::serialize)

  /** Respond with the given status for the document with given id. */
  fun encodeDocumentRequestStatus(
      docId: String,
      sessionId: String,
      transferStatus: DewarpedImageCallback
  ): SingleValue<String> =
      SingleValue.of(
          ONCECheckInWebMessage.DocumentRequestStatus(
              docId,
              sessionId,
              transferStatus
          )
      ).map(onceCheckInWebMessageAdapter::serialize)

  /** Respond with the given message regarding the document scanning result back to the web. */
  fun encodeScanDocumentResponse(scanResult: ScanState): SingleValue<String> =
      SingleValue.of(scanDocumentResponseMapper.toScanDocumentResponse(scanResult))
      .map(onceCheckInWebMessageAdapter::serialize)
}
