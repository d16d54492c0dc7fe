/*
 * Asks the user to update the app from a sheet with two buttons. The negative button dismisses the
 * sheet. The positive button hides the sheet and starts a flexible in-app update through the
 * injected controller. When an update is already running the user sees a short toast, and any
 * other failure navigates back. The sheet cannot be cancelled, so the user must choose one of the
 * buttons.
 */
package app.dialogs

import android.app.AlertDialog
import android.content.Context
import app.destination2.NavigationEvent
import app.ext.showShortToast
import app.hilt.screen.ScreenConfig
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.tracking5.ScreenRoute
import app.ui.extensions.setNegativeButtonAction
import app.ui.extensions.setPositiveButtonAction
import app.update.AppUpdateController
import javax.inject.Inject

class GoToUpdateDialog : BaseHiltSheet() {

    override fun getDialogTag(): String = "GO_TO_UPDATE_DIALOG"

    override val createConfig: ScreenConfig
        get() = ScreenConfig(
            title = ResourceIds.go_to_update_title,
            message = ResourceIds.go_to_update_description,
            screen = ScreenRoute.OutdatedApp
        )

    /**
     * Injected field that is read only from the button handlers, which run after the sheet is
     * attached.
     */
    @Inject
    lateinit var navigator: AppNavigator

    @Inject
    lateinit var inAppUpdateManager: AppUpdateController

    override fun configureBuilder(builder: AlertDialog.Builder) {
        builder.setPositiveButtonAction(ResourceIds.go_to_update_positive_action) { onPositiveButtonClick() }
        builder.setNegativeButtonAction(ResourceIds.go_to_update_negative_action) { onNegativeClick() }
    }

    private fun onNegativeClick() {
        requireSheet().dismiss()
    }

    private fun onPositiveButtonClick() {
        // The application context is captured before the update starts, so the toast in the
        // callback uses a context that is not tied to this fragment.
        val context = requireContext().applicationContext
        requireSheet().hide()
        // The sheet stays hidden, not dismissed, while the update runs. An update already in
        // progress shows a toast, and any other update failure navigates back.
        inAppUpdateManager.startFlexibleUpdate(
            activity = requireActivity(),
            onAlreadyRunning = { openPlayStore(context) },
            onFailure = { navigateAfterFailure() }
        )
    }

    /**
     * Only shows the short download-failed toast using the context passed in.
     */
    private fun openPlayStore(context: Context) {
        context.showShortToast(ResourceIds.in_app_update_download_failed)
    }

    private fun navigateAfterFailure() {
        // Sends a Back navigation event through the app navigator.
        navigator.navigate(NavigationEvent.Back())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back presses and outside taps do not close the sheet.
        isCancelable = false
    }

    companion object
}
