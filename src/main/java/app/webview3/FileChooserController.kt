/*
 * Sends a web view's file-chooser request out as an intent and routes the activity result back.
 * launchFileChooser must run first, because it stores the callback on the component's host, and
 * handleActivityResult later reads that callback.
 */
package app.webview3

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import app.ui.base.ComponentHolder

class FileChooserController
    : ComponentHolder<FileChooserComponent>()
{
    fun handleActivityResult(activityResult: ActivityResult) {
        with (component.host) {
            val result = WebChromeClient.FileChooserParams.parseResult(
                activityResult.resultCode, activityResult.data)
            filePathCallback?.onReceiveValue(result)
            // The callback is cleared after delivery, so a later result cannot call it a second
            // time.
            filePathCallback = null
        }
    }

    fun launchFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        with (component) {
            host.filePathCallback = filePathCallback
            host.launchIntent(fileChooserParams.createIntent())
        }
        return true
    }
}
