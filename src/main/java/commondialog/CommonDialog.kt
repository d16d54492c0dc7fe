package commondialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import javax.inject.Inject

/**
 * A dialog showing a title and a message that the subclass sets in onCreateContent. It is tracked
 * as the subclass's screen each time it starts.
 */
abstract class CommonDialog : DialogFragment() {

    @Inject
    lateinit var trackingManager: TrackingManager

    @StringRes
    private var titleText: Int? = null

    @StringRes
    private var messageText: Int? = null

    /**
     * Tag the dialog is shown under.
     */
    abstract fun getDialogTag(): String

    /**
     * The screen this dialog is tracked as.
     */
    abstract fun getContentUiModel(): ScreenRoute

    /**
     * Sets the texts through setTitleText and setMessageText; runs before the dialog is built.
     */
    protected open fun onCreateContent(savedInstanceState: Bundle?) = Unit

    /**
     * Fills the injected fields; the Hilt subclass does it on the first attach.
     */
    protected open fun injectOnce() = Unit

    /**
     * Shows the dialog under [getDialogTag].
     */
    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, getDialogTag())
    }

    protected fun setTitleText(@StringRes text: Int) {
        titleText = text
    }

    protected fun setMessageText(@StringRes text: Int) {
        messageText = text
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        onCreateContent(savedInstanceState)
        val builder = AlertDialog.Builder(requireContext())
        titleText?.let { builder.setTitle(it) }
        messageText?.let { builder.setMessage(it) }
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        trackingManager.trackScreen(getContentUiModel())
    }
}
