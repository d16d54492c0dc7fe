package activityresult

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentManager

/**
 * A screen that registers permission requests for a helper and gives it a fragment manager to show
 * its dialogs in. Registering must happen before the screen moves past CREATED.
 */
interface ResultLauncherFactory {

    fun registerForResult(
        contract: ActivityResultContract<Array<String>, Map<String, Boolean>>,
        callback: ActivityResultCallback<Map<String, Boolean>>
    ): ActivityResultLauncher<Array<String>>

    fun hostFragmentManager(): FragmentManager
}
