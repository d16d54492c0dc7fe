// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.image

import android.graphics.Bitmap

/** An image produced by a recognizer, such as the dewarped document. */
class Image(private val bitmap: Bitmap?) {
    fun convertToBitmap(): Bitmap? = bitmap
}
