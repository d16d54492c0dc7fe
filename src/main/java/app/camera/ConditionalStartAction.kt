/*
 * Starts the controller when enabled and resolves the promise from the start result; otherwise it
 * marks the promise as failed without starting.
 */
package app.camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise

class ConditionalStartAction(
    private val enabled: Boolean,
    private val controller: CameraController,
    private val promise: NativeWrappedPromise
) : () -> Unit {
    override fun invoke() {
        if (enabled) {
            controller.start(PromiseResolverCallback(promise))
        } else {
            promise.setError()
        }
    }


}
