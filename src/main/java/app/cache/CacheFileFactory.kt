package app.cache

import android.content.Context
import java.io.File

/** Files in a subdirectory of the app's cache directory (created when missing). */
class CacheFileFactory(private val context: Context) {

    fun getCacheFile(subdirectory: String, filename: String): File =
        File(File(context.cacheDir, subdirectory).apply { mkdirs() }, filename)
}
