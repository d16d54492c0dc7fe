/*
 * Reports whether every Android permission behind a SystemPermission is currently granted to the
 * app.
 */
package app.permission

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

@Suppress("DuplicatedCode")
class PermissionChecker {

    fun checkPermission(permission: SystemPermission, context: Context): PermissionStatus {

        val permissionStatuses: List<Int>
        with(permission) {
            permissionStatuses = systemPermissions.map {
                ContextCompat.checkSelfPermission(context, it)
            }
        }

        // Every permission must be granted, so one denied entry gives NOT_GRANTED. An empty list
        // would give GRANTED, because all is true on an empty list.
        return if (permissionStatuses.all { it == PackageManager.PERMISSION_GRANTED })
            PermissionStatus.GRANTED
        else
            PermissionStatus.NOT_GRANTED
    }
}
