// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.capture

/** A capture mode attached to a context; only an enabled mode processes frames. */
open class NativeDataCaptureMode(val context: NativeDataCaptureContext?) {
    var isEnabled: Boolean = true
}
