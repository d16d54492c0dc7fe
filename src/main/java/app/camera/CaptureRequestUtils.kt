/*
 * Sets an integer value on the capture request builder under sharedKey.
 */
package app.camera

import android.hardware.camera2.CaptureRequest

internal object CaptureRequestUtils {

    fun applyCaptureKey(
        key: CaptureRequest.Key<Int>,
        name: String,
        value: Int,
        builder: CaptureRequestBuilder,
        sharedKey: CaptureRequest.Key<Int>,
    ) {
        builder.set(sharedKey, value)
    }
}
