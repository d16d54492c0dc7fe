// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module

/** Outcome of setting up an ID-capture backend. */
enum class NativeIdCaptureBackendInitializationError {
    NONE,
    UNSUPPORTED_ABI,
    UNSUPPORTED_BLINK_ID_VERSION,
    BLINK_ID_LICENSE_KEY_MISSING,
}
