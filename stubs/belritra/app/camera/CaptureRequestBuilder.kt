// Stand-in for the Belritra data-capture SDK's camera module (closed, not served by any registry): only the members the app calls.
package app.camera

import android.hardware.camera2.CaptureRequest

/** The SDK camera module's builder of capture requests, over Camera2's. */
class CaptureRequestBuilder(private val builder: CaptureRequest.Builder) {
    fun <T> set(key: CaptureRequest.Key<T>, value: T) {
        builder.set(key, value)
    }
}
