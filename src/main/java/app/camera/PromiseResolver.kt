/*
 * Completion callback that resolves the wrapped promise with the Boolean result through
 * PromiseHelper.
 */
package app.camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.PromiseHelper

class PromiseResolver(private val promise: NativeWrappedPromise) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        PromiseHelper.resolve(promise, success)
    }

}
