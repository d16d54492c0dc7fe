package app.appupdate

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager

/**
 * Alert dialog fragment whose subclass fills in the title, the message and the positive button in
 * [onSetupDialog]. It is shown under [dialogTag] and tracked as [screen] each time it starts.
 */
abstract class BaseDialogFragment : DialogFragment() {

    lateinit var tracker: TrackingManager

    abstract val dialogTag: String

    abstract val screen: ScreenRoute

    @StringRes
    private var titleRes: Int? = null

    @StringRes
    private var messageRes: Int? = null

    private var positiveButton: Pair<Int, () -> Unit>? = null

    /**
     * Sets up the content; runs when the dialog is created.
     */
    protected open fun onSetupDialog(savedInstanceState: Bundle?) = Unit

    protected fun setTitle(@StringRes title: Int) {
        titleRes = title
    }

    protected fun setMessage(@StringRes message: Int) {
        messageRes = message
    }

    protected fun setPositiveButton(@StringRes text: Int, action: () -> Unit) {
        positiveButton = text to action
    }

    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, dialogTag)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        onSetupDialog(savedInstanceState)
        val builder = AlertDialog.Builder(requireContext())
        titleRes?.let { builder.setTitle(it) }
        messageRes?.let { builder.setMessage(it) }
        positiveButton?.let { (text, action) -> builder.setPositiveButton(text) { _, _ -> action() } }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        tracker.trackScreen(screen)
    }
}
