/*
 * Shows a dialog that cannot be cancelled and whose positive button starts an immediate in-app
 * update. When the update controller calls back, the navigator goes back. Both lateinit fields
 * must be set before the button is pressed.
 */
package app.appupdate

import android.content.Context
import android.os.Bundle
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import app.update.AppUpdateController

class FatalErrorDialogFragment : BaseDialogFragment() {

    /**
     * lateinit: reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var navigator: AppNavigator

    lateinit var inAppUpdateManager: AppUpdateController

    override val dialogTag: String = "FATAL_ERROR_DIALOG"
    override val screen: ScreenRoute = ScreenRoute.AppUpdateRequired

    override fun onSetupDialog(savedInstanceState: Bundle?) {
        super.onSetupDialog(savedInstanceState)
        setTitle(ResourceIds.fatalErrorTitle)
        setMessage(ResourceIds.fatalErrorMessage)
        setPositiveButton(ResourceIds.fatalErrorUpdateButton) {
            launchInAppUpdate()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With cancel turned off, a back press or a tap outside the dialog does not dismiss it.
        isCancelable = false
    }

    private fun launchInAppUpdate() {
        tracker.trackUpdatePromptAccepted()
        // The callback goes back through the navigator.
        inAppUpdateManager.startImmediateUpdate(requireActivity()) {
            navigator.navigate(NavigationEvent.Back())
        }
    }

    companion object
}
