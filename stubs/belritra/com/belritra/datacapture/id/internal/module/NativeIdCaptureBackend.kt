// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.id.internal.module.data.NativeCapturedId
import com.belritra.datacapture.id.internal.module.data.NativeLocalizedOnlyId
import com.belritra.datacapture.id.internal.module.settings.NativeIdCaptureSettings

/** A recognition backend the engine feeds frames to and reads results from. */
abstract class NativeIdCaptureBackend {
    abstract fun updateSettings(settings: NativeIdCaptureSettings): NativeIdCaptureBackendInitializationError

    abstract fun processFrame(imageBuffer: NativeImageBuffer)

    abstract fun getLastResult(): NativeCapturedId?

    abstract fun getLocalizedOnlyId(): NativeLocalizedOnlyId?

    abstract fun getLastError(): NativeIdCaptureBackendError?

    abstract fun getLastIssue(): NativeIdCaptureIssue?

    abstract fun reset(hardReset: Boolean)

    abstract fun setDetectionOnlyMode(detectionOnlyMode: Boolean)
}
