// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.internal.sdk.bar

/** Work the SDK hands to one of its threads. */
abstract class Callable {
    abstract fun run()
}
