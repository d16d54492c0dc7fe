/*
 * Builds ACTION_VIEW and ACTION_SEND intents for a content uri. Each intent grants read permission
 * on the uri and sets the MIME type reported by the ContentResolver.
 */
package app.quickactions

import android.content.Context
import android.content.Intent
import android.net.Uri

class IntentFactory {
    fun createViewIntent(uri: Uri, context: Context): Intent =
        Intent()
            .setAction(Intent.ACTION_VIEW) // for part that can view the content
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .putExtra(Intent.EXTRA_STREAM, uri)

    /**
     * Differs from the view intent only in its action. The receiver gets the uri both as the
     * intent data and as EXTRA_STREAM.
     */
    fun createShareIntent(uri: Uri, context: Context): Intent =
        Intent()
            .setAction(Intent.ACTION_SEND) // for "share to" part
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            .setDataAndType(uri, context.contentResolver.getType(uri))
            .putExtra(Intent.EXTRA_STREAM, uri)
}
