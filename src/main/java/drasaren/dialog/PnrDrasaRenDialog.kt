/*
 * Shows a non-cancelable logout info dialog for the PNR flow, with a title, a message and two
 * buttons. The positive button opens the start screen through the injected NavigationRouter, and
 * the negative button sends a Logout event with isDrasaRen set; both then dismiss the dialog.
 * navigator must be injected before the positive button is pressed.
 */
package drasaren.dialog

import android.content.Context
import android.os.Bundle
import app.destination2.NavigationEvent
import app.navigation6.NavigationRouter
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import javax.inject.Inject

class PnrDrasaRenDialog : BasePnrLogoutDialog() {

    @Inject
    lateinit var navigator: NavigationRouter

    override val dismissOnBack: Boolean = true
    override val dialogTag: String = "PNR_AUTOMATIC_LOGOUT_DIALOG"
    override val screenId: ScreenRoute = ScreenRoute.PnrAutoLogoutInfo

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This runs after super.onAttach and makes the fragment non-cancelable, so standard cancel
        // paths do not close it.
        isCancelable = false
    }

    override fun onSetupDialog(savedInstanceState: Bundle?) {
        super.onSetupDialog(savedInstanceState)
        titleRes = ResourceIds.pnrLogoutTitle
        messageRes = ResourceIds.pnrLogoutMessage
        positiveButton(ResourceIds.pnrLogoutConfirm) {
            navigateAndDismiss()
        }
        negativeButton(ResourceIds.cancel) {
            requestLogout()
        }
    }

    private fun requestLogout() {
        // eventBus() returns a handler, which is invoked with the event before the dialog is
        // dismissed.
        eventBus()(NavigationEvent.Logout(isDrasaRen = true))
        dismiss()
    }

    private fun navigateAndDismiss() {
        navigator.openStartScreen()
        dismiss()
    }

    companion object
}
