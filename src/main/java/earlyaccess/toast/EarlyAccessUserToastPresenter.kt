package earlyaccess.toast

import android.content.Context
import com.ixlelia.lhgroupapp.R
import ui.toast.ToastHelper

/**
 * Tells the user that early access was switched on (true) or off (false); null shows nothing.
 */
class EarlyAccessUserToastPresenter(context: Context) {
    private val toastHelper = ToastHelper(context)

    fun present(isEarlyAccessUser: Boolean?) {
        when (isEarlyAccessUser) {
            true -> toastHelper.showToast(R.string.early_access_user_on)
            false -> toastHelper.showToast(R.string.early_access_user_off)
            null -> Unit
        }
    }
}
