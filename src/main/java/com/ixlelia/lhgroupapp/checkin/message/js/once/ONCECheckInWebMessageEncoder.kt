package com.ixlelia.lhgroupapp.checkin.message.js.once

import com.ixlelia.lhgroupapp.belritra.ScanState
import io.reactivex.rxjava3.core.Single
import scan.ScanResponseMapper
import upload.TransferStatus

/**
 * Provide an encoder for ONCE Web Check-in web messages for the javascript context. Adapts data
 * from the application into web messages which can be passed to javascript.
 */
class ONCECheckInWebMessageEncoder(
    private val onceCheckInWebMessageAdapter: ONCECheckInWebMessageAdapter,
    private val scanDocumentResponseMapper: ScanResponseMapper
) {

  /** Respond with the available capabilities to the web. */
  fun encodeCapabilitiesResponse(capabilities: List<String>): Single<String> = Single.just(
      ONCECheckInWebMessage.CapabilitiesResponse(capabilities))
      .map(onceCheckInWebMessageAdapter::serialize)

  /** Respond with the given status for the document with given id. */
  fun encodeDocumentRequestStatus(
      docId: String,
      sessionId: String,
      transferStatus: TransferStatus
  ): Single<String> =
      Single.just(
          ONCECheckInWebMessage.DocumentRequestStatus(
              docId,
              sessionId,
              transferStatus
          )
      ).map(onceCheckInWebMessageAdapter::serialize)

  /** Respond with the given message regarding the document scanning result back to the web. */
  fun encodeScanDocumentResponse(scanResult: ScanState): Single<String> =
      Single.just(scanDocumentResponseMapper.toScanDocumentResponse(scanResult))
      .map(onceCheckInWebMessageAdapter::serialize)
}
