package app.bridge

import com.belritra.datacapture.core.data.a_2
import com.belritra.datacapture.core.internal.module.source.NativeCameraSettings
import com.belritra.datacapture.core.internal.module.ui.NativeGestureListener
import com.belritra.datacapture.core.internal.module.ui.c_2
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
     * Colours become ARGB ints; stroke width is copied unchanged.
     */
    fun convertBrush(source: NativeBrush): Brush {
        return Brush(
            fillColor = ColorConverter.toArgb(source.fillColor),
            strokeColor = ColorConverter.toArgb(source.strokeColor),
            strokeWidth = source.strokeWidth,
        )
    }

    fun wrapFrameData(source: NativeFrameData): a_2 {
        return FrameDataWrapper(source)
    }

    fun getCameraSettings(source: CameraSettingsBuilder): NativeCameraSettings {
        return source.build()
    }

    fun wrapGestureListener(source: NativeGestureListener): c_2 {
        return c_2(source)
    }

    fun wrapDataCaptureContext(source: NativeDataCaptureContext): DataCaptureContext {
        return DataCaptureContext(source)
    }

    fun wrapContextStatus(source: NativeContextStatus): ContextStatus {
        return ContextStatus(source)
    }

    /**
     * Equality and hash both follow the wrapped frame data, so two wrappers of the same frame are
     * equal.
     */
    class FrameDataWrapper(private val frameData: NativeFrameData) : a_2 {
        override fun b(): NativeFrameData {
            return frameData
        }

        override fun equals(other: Any?): Boolean {
            // Compares against any implementation of the interface through b(), not only other
            // wrappers, keeping equality consistent with hashCode.
            if (other !is a_2) return false

            return frameData == other.b()
        }

        override fun hashCode(): Int {
            return frameData.hashCode()
        }
    }
}
