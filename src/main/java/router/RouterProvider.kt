package router

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import app.tracking5.TrackingManager

/**
 * A screen as its [Router] sees it: its tracking, the permission requests it registers (before it
 * moves past CREATED) and the fragment manager its sheets and dialogs are shown in.
 */
interface RouterProvider {
    val trackingManager: TrackingManager

    fun registerPermissionContract(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>,
    ): ActivityResultLauncher<Array<String>>

    fun getChildFragmentManagerCompat(): FragmentManager
}
