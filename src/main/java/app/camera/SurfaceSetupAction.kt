/*
 * Given a render thread, builds a TrackingManager from the caller's handler, camera state holder
 * and surface info. It then posts that manager, together with the configured width, height and
 * pixel format, as a SurfaceSetupMessage under message code 1 to the thread's handler. A new
 * TrackingManager is made on every invocation.
 */
package app.camera

import android.os.Handler
import app.camera.thread.RenderThread
import app.camera.thread.SurfaceSetupMessage
import com.belritra.datacapture.core.internal.sdk.data.b_2

internal class SurfaceSetupAction(
    private val config: CameraSettings,
    private val pixelFormat: Int,
    private val handler: Handler?,
    callbacks: CameraStateHolder,
    private val surfaceInfo: b_2,
) : (RenderThread) -> Unit {

    private val callbacks: CameraStateMarker = callbacks

    override fun invoke(thread: RenderThread) {
        val listener = TrackingManager(handler, callbacks as CameraStateHolder, surfaceInfo)
        val threadHandler = thread.handler
        threadHandler.sendMessage(
            threadHandler.obtainMessage(
                1,
                SurfaceSetupMessage(
                    listener,
                    config.width,
                    config.height,
                    pixelFormat,
                ),
            ),
        )
    }
}
