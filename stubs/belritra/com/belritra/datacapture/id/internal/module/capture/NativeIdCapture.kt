// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module.capture

import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureMode
import com.belritra.datacapture.id.data.RejectionReason
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The ID-capture mode of the engine. The recognition engine itself is not part of this stand-in:
 * whatever produces a result hands it to [onIdCaptured] / [onIdRejected], which tell the listeners
 * while the mode is enabled.
 */
class NativeIdCapture private constructor(
    context: NativeDataCaptureContext?,
    var settings: NativeIdCaptureSettings,
) {
    private val mode = NativeDataCaptureMode(context)
    private val listeners = CopyOnWriteArrayList<NativeIdCaptureListener>()

    fun asDataCaptureMode(): NativeDataCaptureMode = mode

    fun setEnabled(enabled: Boolean) {
        mode.isEnabled = enabled
    }

    fun isEnabled(): Boolean = mode.isEnabled

    fun addListener(listener: NativeIdCaptureListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(listener: NativeIdCaptureListener) {
        listeners.remove(listener)
    }

    fun onIdCaptured(id: NativeCapturedId) {
        if (!mode.isEnabled) return
        listeners.forEach { it.onIdCaptured(this, id) }
    }

    fun onIdRejected(id: NativeCapturedId?, reason: RejectionReason) {
        if (!mode.isEnabled) return
        listeners.forEach { it.onIdRejected(this, id, reason) }
    }

    companion object {
        @JvmStatic
        fun create(context: NativeDataCaptureContext?, settings: NativeIdCaptureSettings): NativeIdCapture =
            NativeIdCapture(context, settings)
    }
}
