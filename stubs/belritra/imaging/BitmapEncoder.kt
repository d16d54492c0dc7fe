// Stand-in for the Belritra ID-capture SDK (closed, not served by any registry): only the members the app calls.
package imaging

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** Encodes bitmaps for results (PNG, lossless). */
object BitmapEncoder {
    fun encode(bitmap: Bitmap): ByteArray {
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        return out.toByteArray()
    }
}
