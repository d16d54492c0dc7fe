// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package com.microblink.blinkid.entities.recognizers.misavio.generic

import android.os.Parcelable
import com.microblink.blinkid.image.Image

/** Receives the dewarped (cropped) document image. */
interface DewarpedImageCallback : Parcelable {
    fun onDewarpedImageAvailable(image: Image?)
}
