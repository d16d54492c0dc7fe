/*
 * Converts native data-capture objects into their public types. Brushes get both colours converted
 * to ARGB, while frame data, gesture listeners, contexts and statuses are handed whole to a
 * wrapper constructor. Camera settings go the other way: a builder in, a native settings object
 * out.
 */
package app.bridge

import com.belritra.datacapture.core.data.FrameData
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener
import com.belritra.datacapture.core.internal.module.ui.GestureListenerAdapter
import com.belritra.datacapture.core.internal.sdk.capture.NativeDataCaptureContext
import com.belritra.datacapture.core.internal.sdk.common.NativeContextStatus
import com.belritra.datacapture.core.internal.sdk.data.NativeFrameData
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import camera.CameraSettingsBuilder
import style.Brush
import capture.DataCaptureContext
import status.ContextStatus
import color.ColorConverter

object NativeObjectMapper {

    /**
     * Only the two colours are converted; the stroke width passes through unchanged.
     */
    fun convertBrush(source: NativeBrush): Brush {
        return Brush(
            fillColor = ColorConverter.toArgb(source.fillColor),
            strokeColor = ColorConverter.toArgb(source.strokeColor),
            strokeWidth = source.strokeWidth,
        )
    }

    fun wrapFrameData(source: NativeFrameData): FrameData {
        return FrameDataWrapper(source)
    }

    /**
     * Each call runs build() on the given builder.
     */
    fun getCameraSettings(source: CameraSettingsBuilder): NativeCameraSettings {
        return source.build()
    }

    fun wrapGestureListener(source: NativeGestureListener): GestureListenerAdapter {
        return GestureListenerAdapter(source)
    }

    fun wrapDataCaptureContext(source: NativeDataCaptureContext): DataCaptureContext {
        return DataCaptureContext(source)
    }

    fun wrapContextStatus(source: NativeContextStatus): ContextStatus {
        return ContextStatus(source)
    }

    /**
     * Identity comes from the wrapped native frame, so two wrappers around equal native frames are
     * equal and hash alike.
     */
    class FrameDataWrapper(private val frameData: NativeFrameData) : FrameData {
        override fun nativeFrameData(): NativeFrameData {
            return frameData
        }

        override fun equals(other: Any?): Boolean {
            // Compares against any implementation of the interface through nativeFrameData(), not only other
            // wrappers, keeping equality consistent with hashCode.
            if (other !is FrameData) return false

            // A wrapper around frame A equals any FrameData whose nativeFrameData() returns a
            // frame equal to A.
            return frameData == other.nativeFrameData()
        }

        override fun hashCode(): Int {
            return frameData.hashCode()
        }
    }
}
