package app.deeplink

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Hands a web page's link with another scheme than http(s) to the app that handles it; true when one took it.
 */
class ExternalDeeplinkDispatcher(private val context: Context) {

    fun dispatch(sourceUri: Uri?, targetUri: Uri): Boolean {
        if (targetUri.scheme == "http" || targetUri.scheme == "https") return false
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, targetUri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
