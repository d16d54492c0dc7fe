// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.image

import com.microblink.blinkid.geometry.Rectangle
import com.microblink.blinkid.hardware.orientation.Orientation

/** Builds recognizer input images. */
object ImageBuilder {
    /** A null region of interest means the whole frame. */
    @JvmStatic
    fun buildImageFromCamera1NV21Frame(data: ByteArray, width: Int, height: Int, orientation: Orientation, roi: Rectangle?): InputImage =
        InputImage(data, width, height, orientation, roi ?: Rectangle(0f, 0f, 1f, 1f))
}
