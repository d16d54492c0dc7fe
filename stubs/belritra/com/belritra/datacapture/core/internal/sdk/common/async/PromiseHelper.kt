// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common.async

/** Settles the SDK's promises. */
object PromiseHelper {
    @JvmStatic
    fun resolve(promise: NativeWrappedPromise, value: Boolean) {
        promise.result = value
    }
}
