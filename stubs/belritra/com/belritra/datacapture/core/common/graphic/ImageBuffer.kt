// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package com.belritra.datacapture.core.common.graphic

import android.graphics.Bitmap
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImageBuffer
import com.belritra.datacapture.core.internal.sdk.common.geometry.NativeImagePlane
import java.nio.ByteBuffer

/** An image as planes, turned into a Bitmap on request. */
class ImageBuffer(val width: Int, val height: Int, val planes: ArrayList<NativeImagePlane>) {
    fun toBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(NativeImageBuffer(width, height, planes).toBitmap()))
        return bitmap
    }
}
