// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.recognition

/** Receives the outcome of recognizing one image. */
interface ScanResultListener {
    fun onScanningDone(type: RecognitionSuccessType)

    fun onUnrecoverableError(error: Throwable)
}
