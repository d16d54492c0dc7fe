/*
 * Registers a callback with the update controller that, once an update has downloaded, shows an
 * indefinite snackbar whose action asks the controller to complete the update.
 */
package app.startup2

import android.graphics.Color
import android.view.View
import android.widget.Button
import app.resources3.ResourceIds
import app.startup.StartupItem
import app.update.AppUpdateController
import com.google.android.material.snackbar.Snackbar
import resources.ViewIds

class AppUpdateReadyStartupDelegate(
    private val rootView: View,
    private val inAppUpdateManager: AppUpdateController,
) : StartupItem() {

    private fun showCompleteUpdateSnackbar() {
        val snackbar = Snackbar.make(
            rootView,
            ResourceIds.completeUpdateMessage,
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setTextColor(-1)
        // Looks up the snackbar's action button so its label keeps the letter case of the
        // resource.
        val btn: Button = snackbar.view.findViewById(ViewIds.snackbarAction)
        btn.isAllCaps = false

        snackbar.setActionTextColor(Color.GREEN)
        snackbar.setAction(ResourceIds.completeUpdateAction) {
            inAppUpdateManager.completeUpdate()
        }
        snackbar.show()
    }

    override suspend fun handle(): Boolean {
        super.handle()

        inAppUpdateManager.setOnUpdateDownloaded {
            showCompleteUpdateSnackbar()
        }
        // Returns false right after registering; the snackbar appears later, when the download
        // callback fires.
        return false
    }
}
