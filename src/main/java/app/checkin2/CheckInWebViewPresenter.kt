/*
 * Coordinates a check-in web screen by handing each call to the collaborator that owns it:
 * WebViewBridge calls go to the web view presenter, file-picker results go to the image-upload
 * component, permission results go to the camera-permission component, and errors go to the
 * controller or the overlay. attachHost must run before anything that reads the host, because it
 * wires the host into every component and starts observing check-in web messages. Each of those
 * messages is passed on to the controller. onInitialized binds this presenter to the controller,
 * and onDestroy releases the controller before the web view component is destroyed.
 */
package app.checkin2

import android.net.Uri
import android.os.Bundle
import app.overlay.OverlayInfoUiComponent
import app.ui.base.ComponentHolder
import app.ui.component.PluginHost
import app.webview.WebViewBridge
import app.webview.WebViewEventHandler
import app.webview.WebViewPresenter
import app.webview2.WebViewErrorUiModel
import app.webview3.FileChooserComponent
import app.webviewconfig.HttpRequest
import com.ixlelia.lhgroupapp.checkin.CheckInWebViewPresenter as CheckInUiController
import androidx.activity.result.ActivityResult
import webview.permission.CameraPermissionPresenter

class CheckInWebViewPresenter(
    protected val uiController: CheckInUiController,
    val webViewClientUiComponent: WebViewPresenter,
    private val imageUploadComponent: FileChooserComponent,
    private val cameraPermissionsComponent: CameraPermissionPresenter,
    private val overlayInfoComponent: OverlayInfoUiComponent
) : PluginHost<CheckInWebView>(), WebViewBridge by webViewClientUiComponent {

    companion object {
        @JvmField
        val requiredCapabilities =
            OverlayInfoUiComponent.FLAGS or
                    PluginHost.PLUGIN_LIMIT or
                    WebViewPresenter.SPACING or
                    ComponentHolder.DEFAULT_SIZE or
                    CameraPermissionPresenter.FLAGS or
                    FileChooserComponent.flags or
                    WebViewEventHandler.SPACING
    }

    override fun onInitialized() {
        uiController.bindUiComponent(this)
    }


    /**
     * The host is set on this plugin and on each component first, and observeCheckIn runs last
     * because it reads host.navigationState and host.lifecycleOwner.
     */
    fun attachHost(host: CheckInWebView) {
        super.setHost(host)
        webViewClientUiComponent.attachHostWithListener(host, uiController)
        imageUploadComponent.setHost(host)
        cameraPermissionsComponent.setHost(host)
        overlayInfoComponent.attach(host)
        observeCheckIn()
    }


    /**
     * Activity results go only to the image-upload component, just as permission results below go
     * only to the camera-permission component.
     */
    fun handleActivityResult(activityResult: ActivityResult) {
        imageUploadComponent.onActivityResult(activityResult)
    }

    fun handlePermissionResults(permissions: Map<String, Boolean>) {
        cameraPermissionsComponent.onPermissionsResult(permissions)
    }

    override fun restoreState(savedInstanceState: Bundle) {
        webViewClientUiComponent.restoreState(savedInstanceState)
    }

    fun clearWebViewHistory() {
        webViewClientUiComponent.clearHistory()
    }

    override fun showError(errorUiModel: WebViewErrorUiModel) {
        uiController.showError(errorUiModel)
    }

    fun hasNoUrl(): Boolean {
        return webViewClientUiComponent.isUrlEmpty()
    }

    /**
     * Releases the controller, then the web view component, and calls the base class cleanup last.
     */
    override fun onDestroy() {
        uiController.releaseController()
        webViewClientUiComponent.onDestroy()
        super.onDestroy()
    }

    override fun addJavascriptInterface2(bridge: Any, interfaceName: String) {
        webViewClientUiComponent.addJavascriptInterface2(bridge, interfaceName)
    }

    override fun removeJavascriptInterface2(interfaceName: String) {
        webViewClientUiComponent.removeJavascriptInterface2(interfaceName)
    }

    override fun evaluateJavascript(it: String, callback: (String) -> Unit) {
        webViewClientUiComponent.evaluateJavascript(it, callback)
    }

    override fun initialize() {
        webViewClientUiComponent.initialize()
    }

    override fun setUrlHandler(handler: (Uri) -> Boolean) {
        webViewClientUiComponent.setUrlHandler(handler)
    }

    fun goBackOrInvoke(action: () -> Unit) {
        webViewClientUiComponent.goBackOrRun(action)
    }


    private fun observeCheckIn() {
        host.navigationState.webMessageEvents.observe(host.lifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                uiController.handleEvent(it)
            }
        }
    }

    override fun reload() {
        webViewClientUiComponent.reload()
    }

    /**
     * The overlay's action asks the controller to retry, which is the opposite of
     * showErrorOverlay, whose action goes back.
     */
    fun showErrorWithDismiss(errorUiModel: WebViewErrorUiModel) {
        val handleDismiss: () -> Unit = {
            uiController.retry()
        }
        overlayInfoComponent.show(
            title = errorUiModel.title,
            message = errorUiModel.message,
            retryAction = handleDismiss
        )
    }

    fun showErrorOverlay(errorUiModel: WebViewErrorUiModel) {
        // Its button asks the controller to go back (cancel the check-in) instead of retrying.
        overlayInfoComponent.show(title = errorUiModel.title, message = errorUiModel.message, retryAction = {
            uiController.goBack()
        })
    }

    /**
     * Both submitRequest and loadRequest forward the HttpRequest unchanged to the web view
     * presenter, and any difference between them lies there.
     */
    override fun submitRequest(httpRequest: HttpRequest) {
        webViewClientUiComponent.submitRequest(httpRequest)
    }


    override fun loadRequest(httpRequest: HttpRequest) {
        webViewClientUiComponent.loadRequest(httpRequest)
    }
}
