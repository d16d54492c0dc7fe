// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module

/** An error of a recognition backend. */
class NativeIdCaptureBackendError private constructor(
    val type: NativeIdCaptureBackendErrorType,
    val message: String?,
) {
    companion object {
        @JvmStatic
        fun create(type: NativeIdCaptureBackendErrorType, message: String?): NativeIdCaptureBackendError =
            NativeIdCaptureBackendError(type, message)
    }
}
