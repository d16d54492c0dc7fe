/*
 * Base activity that asks for the camera permission and reports the outcome only through two
 * abstract callbacks that subclasses implement. requestCameraPermission reports a grant at once
 * when the permission is already held, reports a denial when the system says a rationale should be
 * shown, and otherwise launches the result-API request, whose answer is routed to the same
 * callbacks. The launcher is created as a field initializer, so it is registered while the
 * activity is being constructed, before it starts.
 */
package com.ixlelia.lhgroupapp.belritra

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class CameraPermissionActivity : AppCompatActivity() {

    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        handlePermissionResult(granted)
    }


    private val cameraRequestCode = 2137
    abstract fun onPermissionGranted()
    abstract fun onPermissionDenied()

    companion object {
        private fun CameraPermissionActivity.handlePermissionResult(granted: Boolean) {
            if (granted) {
                onPermissionGranted()
            }
            else{
                onPermissionDenied()
            }
        }
    }

    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            onPermissionGranted()
        } else {
            // When a rationale is due, the user is not asked again and the subclass is told the
            // permission is denied.
            if (this.shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                onPermissionDenied()
            } else {
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only results carrying cameraRequestCode are handled here; an empty grantResults makes
        // firstOrNull return null, which counts as denied.
        if (requestCode == cameraRequestCode) {
            val granted = grantResults.firstOrNull()
            if (granted == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted()
            } else {
                onPermissionDenied()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }
}
