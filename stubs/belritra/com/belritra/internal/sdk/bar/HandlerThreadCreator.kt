// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.internal.sdk.bar

/** Creates the SDK's worker threads; each created thread runs [function] once it is ready. */
abstract class HandlerThreadCreator {
    abstract fun create(name: String, function: Callable): HandlerThread
}
