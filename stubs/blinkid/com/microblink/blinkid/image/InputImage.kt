// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.image

import com.microblink.blinkid.geometry.Rectangle
import com.microblink.blinkid.hardware.orientation.Orientation

/** A camera frame handed to the recognizer: NV21 bytes, size, orientation and region of interest. */
class InputImage internal constructor(
    val data: ByteArray,
    val width: Int,
    val height: Int,
    val imageOrientation: Orientation,
    val roi: Rectangle,
)
