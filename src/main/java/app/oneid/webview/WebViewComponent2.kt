/*
 * Groups three web view parts behind one plugin host: a WebViewPresenter, whose WebViewBridge
 * methods this class delegates to, a file chooser and a camera permission presenter. setHost hands
 * the same WebViewScreenHost to all three, and the presenter also gets uiController as its
 * listener. Activity results go to the file chooser and permission results to the camera
 * presenter. On destroy, profile messages are cleared before the presenter and then this host are
 * torn down.
 */
package app.oneid.webview

import androidx.activity.result.ActivityResult
import app.ui.component.PluginHost
import app.webview.WebViewBridge
import app.webview.WebViewPresenter
import app.webview3.FileChooserComponent
import webview.permission.CameraPermissionPresenter

/**
 * Shows the web content of a [WebViewScreenHost] and forwards file chooser and camera permission
 * results to their components.
 */
class WebViewComponent2(
        private val defaultWebViewClientUiComponent: WebViewPresenter,
        private val webViewImageUploadUiComponent: FileChooserComponent,
        private val webViewCameraPermissionsUiComponent: CameraPermissionPresenter,
        val uiController: WebViewUiDelegate
) : PluginHost<WebViewScreenHost>(), WebViewBridge by defaultWebViewClientUiComponent {

    val webViewClientUiComponent: WebViewPresenter
        get() = defaultWebViewClientUiComponent

    /**
     * Calls super first so this component's own host is set before the sub-components receive it.
     */
    override fun setHost(host: WebViewScreenHost) {
        super.setHost(host)
        webViewImageUploadUiComponent.setHost(host)
        webViewCameraPermissionsUiComponent.setHost(host)
        defaultWebViewClientUiComponent.attachHostWithListener(host, uiController)
    }

    fun onActivityResult(activityResult: ActivityResult) = webViewImageUploadUiComponent.onActivityResult(activityResult)

    /**
     * Binds this component to uiController once initialized, so the delegate can reach it.
     */
    override fun onInitialized() = uiController.bindUiComponent(this)

    fun onError(message: String?) = uiController.onError(message)

    fun onPermissionsResult(permissions: Map<String, Boolean>) = webViewCameraPermissionsUiComponent.onPermissionsResult(permissions)

    fun reloadPage(){
        defaultWebViewClientUiComponent.reload()

    }
    /**
     * Clears profile messages and destroys the presenter before super runs, while the host is
     * still set.
     */
    override fun onDestroy() {
        uiController.clearProfileMessages()
        this.defaultWebViewClientUiComponent.onDestroy()
        super.onDestroy()
    }
}
