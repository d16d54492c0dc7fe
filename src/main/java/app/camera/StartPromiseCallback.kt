/*
 * Wraps a success flag in a ConditionalStartAction, so the controller starts only on success and
 * the promise errors otherwise, and passes that action with the promise to PromiseHelper.chain.
 */
package app.camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.PromiseHelper

class StartPromiseCallback(
    private val promise: NativeWrappedPromise,
    private val controller: CameraController
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        val actionProvider = ConditionalStartAction(success, controller, promise)
        PromiseHelper.chain(promise, actionProvider)
    }

}
