/*
 * Handles a web page's camera request. Requests without video capture are ignored. If the app
 * already holds the camera permission, video capture is granted at once; otherwise the host
 * prompts the user. The host's result then grants the pending request or denies it and shows a
 * notice.
 */
package webview.permission

import android.Manifest
import android.webkit.PermissionRequest
import app.permission.PermissionChecker
import app.permission.PermissionStatus
import app.permission.SystemPermission
import app.ui.base.ComponentHolder

class CameraPermissionController(private val permissionChecker: PermissionChecker) :
    ComponentHolder<CameraPermissionPresenter>() {

    private fun PermissionRequest.isVideoCaptureRequest(): Boolean {
        return "android.webkit.resource.VIDEO_CAPTURE" in this.resources
    }

    fun handleRequest(request: PermissionRequest) {
        if (!request.isVideoCaptureRequest()) return

        // Every status other than GRANTED leads to the prompt.
        when (permissionChecker.checkPermission(SystemPermission.CAMERA, component.host.activityContext)) {
            PermissionStatus.GRANTED -> request.grant(
                arrayOf(PermissionRequest.RESOURCE_VIDEO_CAPTURE),
            )

            else -> component.host.promptPermission(request)
        }
    }

    fun onPermissionsResult(permissions: Map<String, Boolean>) {
        val host = component.host
        // Only an explicit true grants the request; a missing CAMERA entry counts as a refusal.
        if (permissions[Manifest.permission.CAMERA] == true) {
            host.grantPermissionRequest()
        } else {
            host.denyPermissionRequest()
            host.showPermissionDenied()
        }
    }
}
