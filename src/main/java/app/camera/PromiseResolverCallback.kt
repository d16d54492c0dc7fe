/*
 * Completion callback that passes the success flag and its promise to PromiseHelper.resolve, in
 * the same way PromiseResolver does.
 */
package app.camera

import com.belritra.datacapture.core.internal.sdk.common.async.NativeWrappedPromise
import com.belritra.datacapture.core.internal.sdk.common.async.PromiseHelper

class PromiseResolverCallback(
    private val promise: NativeWrappedPromise
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        PromiseHelper.resolve(promise, success)
    }
}
