// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.ui.overlay

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay

/** An overlay that can be added to a DataCaptureView. */
interface DataCaptureOverlay {
    fun overlay(): NativeDataCaptureOverlay
}
