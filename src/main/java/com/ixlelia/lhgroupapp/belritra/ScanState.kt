package com.ixlelia.lhgroupapp.belritra

/**
 * Outcome of scanning a document with [IdCaptureActivity]: the scanned document, or no document
 * (denied camera, rejected document, closed screen).
 */
sealed class ScanState {
    class Completed(val document: ScannedDocument) : ScanState()

    object Failed : ScanState()
}
