package messagedialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Title and message of a message dialog, as string resources; setters return this for chaining, [showDialog]
 * shows the dialog, with an OK button, in the given fragment manager.
 */
class DialogParams {
    private var titleRes: Int = 0
    private var messageRes: Int = 0

    fun setTitleRes(titleRes: Int) = apply { this.titleRes = titleRes }

    fun setMessageRes(messageRes: Int) = apply { this.messageRes = messageRes }

    fun showDialog(fragmentManager: FragmentManager) {
        MessageDialogFragment().apply { arguments = bundleOf(TITLE to titleRes, MESSAGE to messageRes) }
            .show(fragmentManager, TAG)
    }

    /** The dialog [DialogParams] shows; its texts are kept in the arguments, so it is recreated with them. */
    class MessageDialogFragment : DialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
            .setTitle(requireArguments().getInt(TITLE))
            .setMessage(requireArguments().getInt(MESSAGE))
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }

    private companion object {
        const val TAG = "MessageDialog"
        const val TITLE = "title"
        const val MESSAGE = "message"
    }
}
