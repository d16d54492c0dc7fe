// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.ui

import com.belritra.datacapture.core.internal.sdk.ui.overlay.NativeDataCaptureOverlay
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeColor
import com.belritra.datacapture.id.internal.module.capture.NativeIdCapture

/** The overlay of an ID capture: outlines captured, localized and rejected documents. */
class NativeIdCaptureOverlay private constructor(val idCapture: NativeIdCapture) {
    private val dataCaptureOverlay = NativeDataCaptureOverlay(idCapture.asDataCaptureMode())

    fun asDataCaptureOverlay(): NativeDataCaptureOverlay = dataCaptureOverlay

    companion object {
        @JvmStatic
        fun create(idCapture: NativeIdCapture): NativeIdCaptureOverlay = NativeIdCaptureOverlay(idCapture)

        /** Green outline, light green fill. */
        @JvmStatic
        fun defaultCapturedBrush(): NativeBrush =
            NativeBrush(NativeColor(0.16f, 0.83f, 0.54f, 0.2f), NativeColor(0.16f, 0.83f, 0.54f, 1f), 2f)

        /** White outline, light white fill. */
        @JvmStatic
        fun defaultLocalizedBrush(): NativeBrush =
            NativeBrush(NativeColor(1f, 1f, 1f, 0.2f), NativeColor(1f, 1f, 1f, 1f), 2f)

        /** Red outline, light red fill. */
        @JvmStatic
        fun defaultRejectedBrush(): NativeBrush =
            NativeBrush(NativeColor(0.98f, 0.27f, 0.27f, 0.2f), NativeColor(0.98f, 0.27f, 0.27f, 1f), 2f)
    }
}
