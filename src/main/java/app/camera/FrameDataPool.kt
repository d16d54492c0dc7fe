/*
 * Holds the frame pool used for conversion and the latest frame data, which is shared across
 * threads through an AtomicReference.
 */
package app.camera

import java.util.concurrent.atomic.AtomicReference

class FrameDataPool(val cameraInfo: CameraInfo) : FrameSourceMarker {

    val framePool: CaptureParameterMapper = run {
        val default = 3
        // The pool size falls back to 3 when there is no settings builder, no such key, or a value
        // that is not an Int.
        val numFramesInPool = (cameraInfo.settingsBuilder?.get("numFramesInCameraApi2FrameDataPool") as? Int ?: default)
        CaptureParameterMapper(numFramesInPool)
    }

    val latestFrameData = AtomicReference<CaptureResultBase?>()
}
