// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.capture

import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId

/** Receives the documents an ID capture accepts or rejects. */
abstract class NativeIdCaptureListener {
    open fun onIdCaptured(mode: NativeIdCapture, id: NativeCapturedId) {}

    open fun onIdRejected(mode: NativeIdCapture, id: NativeCapturedId?, reason: RejectionReason) {}
}
