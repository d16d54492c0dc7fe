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
import com.ixlelia.lhgroupapp.checkin.CheckInUiController
import androidx.activity.result.ActivityResult
import webview.permission.CameraPermissionPresenter

class CheckInWebViewPresenter(
    protected val uiController: CheckInUiController,
    val webViewClientUiComponent: WebViewPresenter,
    private val imageUploadComponent: FileChooserComponent,
    private val cameraPermissionsComponent: CameraPermissionPresenter,
    private val overlayInfoComponent: OverlayInfoUiComponent
) : PluginHost<CheckInWebView>(), WebViewBridge {

    companion object {
        /**
         * Combines the flags of every component this presenter drives into one value by bitwise
         * OR.
         */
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

    /**
     * Binds the controller to this presenter once initialization is done.
     */
    override fun onInitialized() {
        uiController.bindUiComponent(this)
    }


    /**
     * setHost must run first, because observeCheckIn reads host; every component is attached to
     * the same host before check-in events are observed.
     */
    fun attachHost(host: CheckInWebView) {
        super.setHost(host)
        webViewClientUiComponent.attachHostWithListener(host, uiController)
        imageUploadComponent.attach(host)
        cameraPermissionsComponent.attach(host)
        overlayInfoComponent.attach(host)
        observeCheckIn()
    }


    /**
     * Activity and permission results are passed straight to the component that requested them.
     */
    fun handleActivityResult(activityResult: ActivityResult) {
        imageUploadComponent.onActivityResult(activityResult)
    }

    fun handlePermissionResults(permissions: Map<String, Boolean>) {
        cameraPermissionsComponent.onPermissionsResult(permissions)
    }

    override fun restoreWebViewState(savedInstanceState: Bundle?) {
        webViewClientUiComponent.restoreState2(savedInstanceState)
    }

    override fun clearWebViewHistory() {
        webViewClientUiComponent.clearHistory2()
    }

    override fun onWebViewError(errorUiModel: WebViewErrorUiModel) {
        uiController.handleError(errorUiModel)
    }

    override fun hasNoUrl(): Boolean {
        return webViewClientUiComponent.isUrlEmpty()
    }

    /**
     * The controller and web view are released before the base class tears down.
     */
    override fun onDestroy() {
        uiController.releaseController()
        webViewClientUiComponent.onDestroy()
        super.onDestroy()
    }

    override fun addJsInterface(bridge: Any, interfaceName: String) {
        webViewClientUiComponent.addJavascriptInterface2(bridge, interfaceName)
    }

    override fun removeJsInterface(interfaceName: String) {
        webViewClientUiComponent.removeJavascriptInterface2(interfaceName)
    }

    override fun evaluateScript(it: String, callback: (String?) -> Unit) {
        webViewClientUiComponent.evaluateJs(it, callback)
    }

    override fun initWebView() {
        webViewClientUiComponent.attachWebView()
    }

    override fun setUriHandler(handler: (Uri?) -> Boolean) {
        webViewClientUiComponent.setUrlHandler(handler)
    }

    override fun goBackOrInvoke(action: () -> Unit) {
        webViewClientUiComponent.goBackOrRun(action)
    }


    /**
     * Observation is tied to the host's lifecycle owner, and null events or null content are
     * skipped before reaching the controller.
     */
    private fun observeCheckIn() {
        host.navigationState.checkInEvents().observe(host.lifecycleOwner()) { event ->
            event?.getContentIfNotHandled()?.let {
                uiController.handleEvent(it)
            }
        }
    }

    override fun reloadWebView() {
        webViewClientUiComponent.reload()
    }

    fun showErrorWithDismiss(errorUiModel: WebViewErrorUiModel) {
        // Dismissing this overlay asks the controller to retry, unlike the closable overlay below.
        val handleDismiss: () -> Unit = {
            uiController.retry()
        }
        overlayInfoComponent.showOverlay(
            title = errorUiModel.title,
            message = errorUiModel.message,
            onDismiss = handleDismiss
        )
    }

    fun showErrorOverlay(errorUiModel: WebViewErrorUiModel) {
        // Closing reports the button click to the controller instead of retrying.
        overlayInfoComponent.showClosableOverlay(title = errorUiModel.title, message = errorUiModel.message, onDismiss = {
            uiController.onOverlayCloseButtonClicked()
        })
    }

    override fun performRequest(httpRequest: HttpRequest) {
        webViewClientUiComponent.performHttpRequest(httpRequest)
    }


    override fun sendHttpRequest(httpRequest: HttpRequest) {
        webViewClientUiComponent.loadHttpRequest(httpRequest)
    }
}
