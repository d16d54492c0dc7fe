// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module

/** A problem with the current frame shown to the user. */
enum class NativeIdCaptureIssue {
    CAMERA_TOO_FAR,
    DOCUMENT_ONLY_PARTIALLY_VISIBLE,
    SCANNING_WRONG_SIDE,
}
