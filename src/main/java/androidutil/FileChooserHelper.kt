package androidutil

import android.content.Context
import android.content.Intent

/**
 * The system picker for one image file.
 */
object FileChooserHelper {

    fun createIntent(): Intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        .addCategory(Intent.CATEGORY_OPENABLE)
        .setType("image/*")

    /** Whether any app on the device can answer [intent]. */
    fun canHandle(context: Context?, intent: Intent): Boolean =
        context != null && intent.resolveActivity(context.packageManager) != null
}
