/*
 * Shows a non-cancelable logout info dialog for the profile flow, with a title, a message and two
 * buttons. The positive button asks the injected NavigationRouter to open a screen named by this
 * dialog's tag, and the negative button sends a Logout event with isDrasaRen set; both then
 * dismiss the dialog.
 */
package drasaren.dialog

import android.content.Context
import android.os.Bundle
import app.destination2.NavigationEvent
import app.navigation6.NavigationRouter
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import javax.inject.Inject

class ProfileDrasaRenDialog : BaseProfileLogoutDialog() {

    @Inject
    lateinit var navigator: NavigationRouter

    override val dismissOnBack: Boolean = true
    override val dialogTag: String = "PROFILE_AUTOMATIC_LOGOUT_DIALOG"
    override val screenId: ScreenRoute = ScreenRoute.ProfileAutoLogoutInfo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach and makes the fragment non-cancelable, so standard cancel
        // paths do not close it.
        isCancelable = false
    }

    override fun onSetupDialog(savedInstanceState: Bundle?) {
        super.onSetupDialog(savedInstanceState)
        titleRes = ResourceIds.profileLogoutTitle
        messageRes = ResourceIds.profileLogoutMessage
        positiveButton(ResourceIds.profileLogoutConfirm) {
            openScreenAndDismiss()
        }
        negativeButton(ResourceIds.cancel) {
            requestLogout()
        }
    }

    private fun requestLogout() {
        eventBus()(NavigationEvent.Logout(isDrasaRen = true))
        dismiss()
    }

    private fun openScreenAndDismiss() {
        // The argument is dialogTag, so openScreen receives "PROFILE_AUTOMATIC_LOGOUT_DIALOG".
        navigator.openScreen(dialogTag)
        dismiss()
    }

    companion object
}
