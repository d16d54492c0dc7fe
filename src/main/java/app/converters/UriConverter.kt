/*
 * Stores a Uri as its string form and rebuilds it with Uri.parse; null stays null in both
 * directions.
 */
package app.converters

import android.net.Uri
import androidx.room.TypeConverter

object UriConverter {
    @TypeConverter
    @JvmStatic
    fun parseUri(value: String?): Uri? {
        return value?.let { Uri.parse(it) }
    }

    @TypeConverter
    @JvmStatic
    fun uriToString(value: Uri?): String? {
        return value?.toString()
    }
}
