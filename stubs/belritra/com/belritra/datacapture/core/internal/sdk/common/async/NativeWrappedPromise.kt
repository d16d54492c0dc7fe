// Stand-in for the Belritra data-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common.async

/** A promise the SDK's native side waits on; [PromiseHelper.resolve] settles it. */
class NativeWrappedPromise {
    internal var result: Boolean? = null
}
