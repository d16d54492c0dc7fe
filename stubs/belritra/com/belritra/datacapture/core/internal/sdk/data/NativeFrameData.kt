// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.internal.sdk.data

/** One camera frame held by the engine. */
class NativeFrameData(val width: Int, val height: Int, val data: ByteArray)
