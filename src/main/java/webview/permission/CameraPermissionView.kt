/*
 * Lists the host actions the controller calls to prompt for, grant, deny and report a camera
 * request.
 */
package webview.permission

import android.webkit.PermissionRequest
import app.host.ActivityHost

interface CameraPermissionView : ActivityHost {
    fun showPermissionDenied()

    fun promptPermission(permissionRequest: PermissionRequest)

    fun grantPermissionRequest()

    fun denyPermissionRequest()
}
