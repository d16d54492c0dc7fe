/*
 * Host side of the file chooser, which keeps the pending callback and launches intents.
 */
package app.webview3

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import app.host.ActivityHost

interface FileChooserUi: ActivityHost {
    var filePathCallback: ValueCallback<Array<Uri>>?
    fun launchIntent(intent: Intent)
}
