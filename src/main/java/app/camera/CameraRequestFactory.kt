/*
 * Builds the camera2 pieces for a preview: an ImageReader sized from the settings that delivers
 * YUV_420_888 images, and a preview request that targets one surface with flash forced off.
 */
package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.graphics.ImageFormat
import android.media.ImageReader
import android.view.Surface

class CameraRequestFactory {

    companion object {
        @JvmStatic
        fun createImageReader(settings: CameraSettings): ImageReader {
            // The reader holds at most two images at once, so each acquired Image has to be closed
            // before more can be taken.
            return ImageReader.newInstance(
                settings.width,
                settings.height,
                ImageFormat.YUV_420_888,
                2
            )
        }
    }

    /**
     * Device errors surface as CameraAccessException, declared here for Java callers.
     */
    @Throws(CameraAccessException::class)
    fun createPreviewRequest(
        device: CameraDevice,
        surface: Surface,
    ): CaptureRequest {
        val builder = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW)
        builder.addTarget(surface)
        builder.set(CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF)
        return builder.build()
    }
}
