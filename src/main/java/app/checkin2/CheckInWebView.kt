/*
 * Defines what a check-in web screen must provide: navigation, file choosing, camera permission
 * and UI-component roles, plus hooks for messages, document upload, URL overriding, HTTP requests
 * and page-load events.
 */
package app.checkin2

import android.webkit.WebView
import app.ui.bridge.UiComponent
import app.webview.WebViewNavigator
import app.webview3.FileChooserUi
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.checkin.CheckInViewModel
import webview.permission.CameraPermissionView

interface CheckInWebView :
    WebViewNavigator,
    FileChooserUi,
    CameraPermissionView,
    UiComponent {
    /**
     * Narrowed to CheckInViewModel so the presenter can observe its web message events.
     */
    override val navigationState: CheckInViewModel

    fun refreshView()
    fun showMessage(message: String)
    fun openUrl(url: String)
    fun showDocumentUpload(sessionId: String, documentTypes: List<String>)
    fun shouldOverrideUrl(url: String?): Boolean
    fun sendHttpRequest(httpRequest: HttpRequest)
    fun onPageLoadStarted(view: WebView?, url: String)
    fun onPageFinished(view: WebView?, url: String)
}
