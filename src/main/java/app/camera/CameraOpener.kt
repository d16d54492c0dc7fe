/*
 * Opens a camera by ID, holding the latest CameraStopper weakly and deactivating the previous one
 * first; if opening throws, the new stopper is stopped.
 */
package app.camera

import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.os.Handler
import java.lang.ref.WeakReference

class CameraOpener(val cameraManager: CameraManager) : CaptureMarker {
	/**
	 * Held weakly, so a stopper that has been collected reads as null and nothing is deactivated.
	 */
	var callback: WeakReference<Any?> = WeakReference(null)

	fun openCamera(handler: Handler, cameraId: String, callback: CameraStopper) {
		try {
			// Deactivate the prior callback if it was set
			(this.callback.get() as Stoppable?)?.let { (it as CameraStopper).active = false }
			this.callback = WeakReference(callback)
			// Request access to the camera
			cameraManager.openCamera(cameraId, FlightUiModel(callback), handler)
		} catch (e: CameraAccessException) {
			e.printStackTrace()
			callback.stop()
		} catch (e: SecurityException) {
			e.printStackTrace()
			callback.stop()
		} catch (e: IllegalArgumentException) {
			e.printStackTrace()
			callback.stop()
		}
	}
}
