/*
 * Room stores a File as its path string and rebuilds the File from that path; null maps to null
 * both ways.
 */
package app.converters

import androidx.room.TypeConverter
import java.io.File

object FileConverter {
    @TypeConverter
    @JvmStatic
    fun toFile(path: String?): File? {
        return if (path != null) File(path) else null
    }

    @TypeConverter
    @JvmStatic
    fun toPath(file: File?): String? {
        return if (file != null) file.path else null
    }
}
