// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.metadata

/** Receives document detections. */
fun interface QuadDetectionCallback {
    fun onQuadDetection(detection: DisplayableQuadDetection)
}
