package intentdialog

import androidx.fragment.app.FragmentManager
import com.ixlelia.lhgroupapp.R
import messagedialog.DialogParams

/**
 * Tells the user that no installed app can open the link.
 */
class UnsupportedIntentDialog {

    fun showDialog(fragmentManager: FragmentManager) {
        DialogParams()
            .setTitleRes(R.string.unsupported_intent_title)
            .setMessageRes(R.string.unsupported_intent_message)
            .showDialog(fragmentManager)
    }
}
