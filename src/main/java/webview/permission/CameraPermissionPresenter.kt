package webview.permission

import android.webkit.PermissionRequest
import app.ui.component.PluginHost

/**
 * Registers itself with the controller on init, which the controller needs before any request
 * arrives.
 */
class CameraPermissionPresenter(uiController: CameraPermissionController) :
    PluginHost<CameraPermissionView>() {
    private val controller = uiController

    override fun onInitialized() {
        // After this, the controller's component is this presenter.
        getController().attachUiComponent(this)
    }

    protected fun getController(): CameraPermissionController = controller;

    fun onPermissionRequest(request: PermissionRequest) {
        getController().handleRequest(request)
    }

    /**
     * The map is keyed by permission name, with true meaning granted.
     */
    fun onPermissionsResult(permissions: Map<String, Boolean>) =
        getController().onPermissionsResult(permissions)

    companion object {
        /** Taken into the check-in web-view presenters' flag sums (app.checkin2.CheckInWebViewPresenter); no value is given for it and nothing reads the sums. */
        const val FLAGS = 0
    }
}
