package webview.permission

import android.webkit.PermissionRequest
import plugin.PluginView

interface CameraPermissionView : PluginView {
    /**
     * Called after the host has been told the permission was denied.
     */
    fun showPermissionDenied()

    /**
     * Gets the original request so it can be answered once the user decides.
     */
    fun promptPermission(permissionRequest: PermissionRequest)
}
