// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.recognition

/** Outcome of recognizing one image. */
enum class RecognitionSuccessType {
    UNSUCCESSFUL,
    PARTIAL,
    STAGE_SUCCESSFUL,
    SUCCESSFUL,
}
