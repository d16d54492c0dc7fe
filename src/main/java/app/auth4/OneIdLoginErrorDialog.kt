/*
 * Non-cancelable error dialog for a failed OneId login. Title and message come from resource keys,
 * and its one positive button navigates up through globalNavigator.
 */
package app.auth4

import android.app.AlertDialog
import android.content.Context
import app.hilt.screen.ErrorDialogParams
import app.navigation7.AppNavigator
import app.resources3.ResourceIds
import app.ui.extensions.setPositiveButtonAction
import com.ixlelia.lhgroupapp.login.profile.ProfileHiltFragment

class OneIdLoginErrorDialog : ProfileHiltFragment() {
    override val dialogTag: String = "ONE_ID_LOGIN_ERROR_DIALOG"

    /**
     * Must be assigned before the button is pressed. Reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var globalNavigator: AppNavigator

    override val errorDialogParams: ErrorDialogParams
        get() = ErrorDialogParams(
            titleTextKey = ResourceIds.loginErrorTitle,
            messageTextKey = ResourceIds.loginErrorMessage,
        )


    override fun buildErrorDialog(builder: AlertDialog.Builder) {
        builder.setPositiveButtonAction(action = ::onLoginErrorConfirmed, textId = ResourceIds.loginErrorConfirm)
    }

    private fun onLoginErrorConfirmed() {
        globalNavigator.navigateUp()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Set on attach so that back presses and outside taps do not dismiss the dialog.
        isCancelable = false
    }
}
