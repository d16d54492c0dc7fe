// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module

/** Kind of backend error. */
enum class NativeIdCaptureBackendErrorType {
    INITIALIZATION_ERROR,
}
