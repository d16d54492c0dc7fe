package flights

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import androidx.viewbinding.ViewBinding

/**
 * A screen showing a bound of the user's flights: it tracks under its screen route, opens another
 * bound when one is selected, binds its views, registers permission requests and hosts child fragments (dialogs).
 */
interface AllFlightsHost {

    val binding: ViewBinding

    var trackingManager: TrackingManager

    fun getScreenRoute(): ScreenRoute

    fun onBoundSelected(boundId: String)

    fun registerForPermissions(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>,
    ): ActivityResultLauncher<Array<String>>

    fun getChildManager(): FragmentManager
}
