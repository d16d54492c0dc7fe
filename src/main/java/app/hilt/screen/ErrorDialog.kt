/*
 * Shows an OK-only alert dialog whose title and message resources the chained setters keep in the
 * fragment's arguments, where onCreateDialog reads them back.
 */
package app.hilt.screen

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** An error dialog: title and message (string resources) and an OK button. */
class ErrorDialog : DialogFragment() {

    fun setTitleRes(titleRes: Int) = apply { args().putInt(TITLE, titleRes) }

    fun setMessageRes(messageRes: Int) = apply { args().putInt(MESSAGE, messageRes) }

    fun show(fragmentManager: FragmentManager) = show(fragmentManager, TAG)

    /**
     * Creates and attaches an empty bundle on first use, so the setters and onCreateDialog share
     * the same one.
     */
    private fun args(): Bundle = arguments ?: Bundle().also { arguments = it }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = AlertDialog.Builder(requireContext())
        .setTitle(args().getInt(TITLE))
        .setMessage(args().getInt(MESSAGE))
        .setPositiveButton(android.R.string.ok, null)
        .create()

    companion object {
        const val TAG = "ErrorDialog"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
    }
}
