package drasaren.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.destination2.NavigationEvent
import app.navigation7.AppNavigator
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import javax.inject.Inject

/**
 * The message dialog shown after an automatic logout: a title, a message and up to two buttons,
 * which subclasses set in [onSetupDialog]. Shown under [dialogTag]; [screenId] is tracked each time
 * it resumes.
 */
abstract class AutoLogoutDialog : DialogFragment() {

    @Inject
    lateinit var appNavigator: AppNavigator

    @Inject
    lateinit var trackingManager: TrackingManager

    /** Whether a back press closes the dialog (only while it is cancelable). */
    abstract val dismissOnBack: Boolean
    abstract val dialogTag: String
    abstract val screenId: ScreenRoute

    @StringRes
    var titleRes: Int = 0

    @StringRes
    var messageRes: Int = 0

    private var positive: DialogButton? = null
    private var negative: DialogButton? = null

    /**
     * Sets the title, message and buttons; runs each time the dialog is created.
     */
    open fun onSetupDialog(savedInstanceState: Bundle?) {
        positive = null
        negative = null
    }

    fun positiveButton(@StringRes textRes: Int, action: () -> Unit) {
        positive = DialogButton(textRes, action)
    }

    fun negativeButton(@StringRes textRes: Int, action: () -> Unit) {
        negative = DialogButton(textRes, action)
    }

    /**
     * Sends a navigation event (e.g. a logout) to the app's navigator.
     */
    fun eventBus(): (NavigationEvent) -> Unit = appNavigator::navigate

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        onSetupDialog(savedInstanceState)
        val builder = AlertDialog.Builder(requireContext())
        if (titleRes != 0) builder.setTitle(titleRes)
        if (messageRes != 0) builder.setMessage(messageRes)
        positive?.let { button -> builder.setPositiveButton(button.textRes) { _, _ -> button.action() } }
        negative?.let { button -> builder.setNegativeButton(button.textRes) { _, _ -> button.action() } }
        builder.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && !dismissOnBack) {
                true
            } else if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && dismissOnBack && isCancelable) {
                dismiss()
                true
            } else {
                false
            }
        }
        return builder.create()
    }

    override fun onResume() {
        super.onResume()
        trackingManager.trackScreen(screenId)
    }

    /**
     * Shows the dialog under [dialogTag], unless one with that tag is shown already.
     */
    fun showDialog(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(dialogTag) == null && !fragmentManager.isStateSaved) {
            show(fragmentManager, dialogTag)
        }
    }

    private class DialogButton(@StringRes val textRes: Int, val action: () -> Unit)
}
