/*
 * Combines navigation, the OneId host callbacks, file chooser UI and camera permission view with
 * showUrl, so WebViewComponent2 can hand one host to each sub-component.
 */
package app.oneid.webview

import app.webview.WebViewNavigator
import app.webview3.FileChooserUi
import webview.permission.CameraPermissionView

interface WebViewScreenHost : WebViewNavigator, OneIdWebHost, FileChooserUi, CameraPermissionView{
    fun showUrl(url: String): Unit
}
