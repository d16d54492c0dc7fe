// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis

/** Whether a feature was found on the document image. */
enum class ImageAnalysisDetectionStatus {
    NotAvailable,
    NotDetected,
    Detected,
}
