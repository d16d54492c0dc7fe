/*
 * Converts a scan state into the check-in web message's scan response: a completed scan reports
 * "OK" with the scanned document's id, and every other state reports "FAILURE" with an empty id.
 */
package scan

import com.ixlelia.lhgroupapp.checkin.message.js.once.ONCECheckInWebMessage
import com.ixlelia.lhgroupapp.belritra.ScanState

class ScanResponseMapper {

  fun toScanDocumentResponse(scanState: ScanState): ONCECheckInWebMessage.ScanDocumentResponse =
    if (scanState is ScanState.Completed) {
      ONCECheckInWebMessage.ScanDocumentResponse(status = ScanStatus.SUCCESS.value, documentId = scanState.document.id)
    } else {
      ONCECheckInWebMessage.ScanDocumentResponse(status = ScanStatus.FAILURE.value, documentId = "")
    }
}
