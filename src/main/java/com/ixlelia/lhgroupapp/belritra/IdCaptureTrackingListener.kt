package com.ixlelia.lhgroupapp.belritra

import app.callback.Listener
import app.tracking5.TrackingManager

/**
 * Tracks the document scan of [IdCaptureActivity]: its start (the screen opens), its success (an
 * ID was captured) and its failure (the ID was rejected, or the user left with back).
 */
class IdCaptureTrackingListener(private val trackingManager: TrackingManager) : Listener {

    override fun onStart() = trackingManager.trackDocumentScanStart()

    override fun onResume() = trackingManager.trackDocumentScanSuccess()

    override fun onStop() = trackingManager.trackDocumentScanFailure()

    override fun onPause() = trackingManager.trackDocumentScanFailure()
}
