// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.internal.sdk.bar

/** A worker thread of the SDK, as the SDK sees it. */
abstract class HandlerThread {
    abstract fun quitSafely()
}
