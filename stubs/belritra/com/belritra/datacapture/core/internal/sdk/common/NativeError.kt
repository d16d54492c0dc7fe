// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.common

/** An error reported by the engine. */
class NativeError(val code: Int, val message: String)
