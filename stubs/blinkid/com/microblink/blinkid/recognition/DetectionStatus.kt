// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.recognition

/** Status of a document detection in a frame. */
enum class DetectionStatus {
    FAILED,
    SUCCESS,
    CAMERA_TOO_FAR,
    CAMERA_TOO_CLOSE,
    CAMERA_AT_ANGLE,
    DOCUMENT_PARTIALLY_VISIBLE,
    DOCUMENT_TOO_CLOSE_TO_CAMERA_EDGE,
}
