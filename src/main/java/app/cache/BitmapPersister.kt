package app.cache

import android.graphics.Bitmap
import java.io.File

/** Writes a bitmap to a file as PNG. */
class BitmapPersister {

    fun persist(file: File, bitmap: Bitmap) {
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
