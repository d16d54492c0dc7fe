package app.webview3

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.annotation.MainThread
import app.ui.component.PluginHost

class FileChooserComponent(
    protected val uiController: FileChooserController
)
    : PluginHost<FileChooserUi>()
{
    @MainThread
    override fun onInitialized() {
        // Links the controller back to this component so it can reach the host; must run before
        // any chooser call.
        uiController.attachUiComponent(this)
    }

    fun onActivityResult(activityResult: ActivityResult) {
        uiController.handleActivityResult(activityResult)
    }


    /**
     * Returning true tells the WebView the chooser is handled and the callback will be answered
     * later.
     */
    fun onShowFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        return uiController.launchFileChooser(filePathCallback, fileChooserParams)
    }

    companion object {
        /** Taken into the check-in web-view presenters' flag sums (app.checkin2.CheckInWebViewPresenter); no value is given for it and nothing reads the sums. */
        const val flags = 0
    }
}
