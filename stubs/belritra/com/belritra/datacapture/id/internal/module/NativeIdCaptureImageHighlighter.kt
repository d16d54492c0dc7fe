// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.id.internal.module

import com.belritra.datacapture.core.common.geometry.Quadrilateral

/** Marks regions on an encoded image and returns the encoded result. */
abstract class NativeIdCaptureImageHighlighter {
    abstract fun highlight(imageData: ByteArray, quads: ArrayList<Quadrilateral>): ByteArray
}
