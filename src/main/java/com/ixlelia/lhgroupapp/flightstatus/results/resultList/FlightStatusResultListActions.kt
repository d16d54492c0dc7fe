package com.ixlelia.lhgroupapp.flightstatus.results.resultList

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import app.tracking5.TrackingManager

/**
 * The flight status result list screen as its presenter sees it: its tracking, the permission
 * requests it registers (before it moves past CREATED) and the fragment manager its sheets and
 * dialogs are shown in.
 */
interface FlightStatusResultListActions {
    val trackingManager: TrackingManager

    fun registerPermissionsLauncher(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>,
    ): ActivityResultLauncher<Array<String>>

    fun hostFragmentManager(): FragmentManager
}
