/*
 * Base for dialog fragments that chooses the dialog kind, inflates an optional layout and wires up
 * back-key handling. onCreateDialog builds either a full-screen Dialog with a fixed theme or the
 * superclass default. It then makes the window background transparent and attaches a key listener
 * that sends back-key release to onDismissAction. onCreateView inflates getLayoutResId() unless it
 * returns -1, and onViewCreated then runs the onDialogCreated hook and logs the class name. The
 * show helpers use getDialogTag() as the fragment tag, so showIfNotShowing can find an instance
 * that is already added.
 */
package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import logging.Logger
import resources.R
import app.tracking5.TrackingManager

/**
 * Base class for dialog fragments.
 */
abstract class BaseDialogFragment : HiltBaseFragment() {

    companion object {
        /**
         * Acts only on back-key release when onDismissAction is set: it runs the action and
         * returns true for a non-cancelable dialog, consuming the event. A cancelable dialog
         * returns false, so the default back handling still runs. Key-down, other keys and a null
         * action all return false.
         */
        private fun handleBackKey(
            fragment: BaseDialogFragment,
            dialog: DialogInterface,
            code: Int,
            event: KeyEvent,
        ): Boolean {
            if (code == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                fragment.onDismissAction?.let { invoke ->
                    invoke()
                    return !fragment.isCancelable
                }
            }
            return false
        }
    }

    /**
     * View model factory injection.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Callback invoked when the back key is released.
     */
    protected open val onDismissAction: (() -> Unit)? = null

    /**
     * -1 marks "no layout", and getLayoutResId returns it unless overridden, so onCreateView then
     * falls back to the superclass view.
     */
    private val layoutResId: Int = -1

    /**
     * Defines, whether a dialog should take the whole screen or just a portion.
     * @return True if the dialog is fullscreen
     */
    protected open fun isFullScreen(): Boolean = false

    /**
     * Dialog tag used in dialog show method.
     * @return Unique dialog identifier
     */
    abstract fun getDialogTag(): String

    /**
     * Called from onViewCreated after super, so the inflated view already exists when it runs.
     */
    protected open fun onDialogCreated(savedInstanceState: Bundle?) = Unit

    open fun getLayoutResId(): Int = this.layoutResId

    /**
     * Looks up the same tag that show uses, so a call while an instance is already attached does
     * nothing.
     */
    open fun showIfNotShowing(fragmentManager: FragmentManager) {
        if (fragmentManager.findFragmentByTag(getDialogTag()) == null) {
            show(fragmentManager, getDialogTag())
        }
    }

    /**
     * Example: show(fm) defaults to true and goes through the tag check, while show(fm, false)
     * adds a new instance under the tag even if one exists.
     */
    open fun show(fragmentManager: FragmentManager, showIfNotDisplayed: Boolean = true) {
        if (showIfNotDisplayed) showIfNotShowing(fragmentManager) else show(fragmentManager, getDialogTag())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return createDialog(savedInstanceState).apply {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setupKeyListener(this)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return if (getLayoutResId() != -1) {
            inflater.inflate(getLayoutResId(), container, false)
        } else {
            super.onCreateView(inflater, container, savedInstanceState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onDialogCreated(savedInstanceState)
        Logger.log(javaClass.name + " created")
    }

    /**
     * Creates a full-screen dialog.
     */
    private fun createFullScreenDialog() = Dialog(requireActivity(), R.style.DialogCompatTheme)

    private fun createDialog(savedInstanceState: Bundle?): Dialog {
        return if (isFullScreen()) {
            createFullScreenDialog()
        } else {
            super.onCreateDialog(savedInstanceState)
        }
    }

    /**
     * setOnKeyListener replaces any key listener set earlier on this dialog.
     */
    protected fun setupKeyListener(dialog: Dialog) {
        dialog.setOnKeyListener { dialogInterface, code, event ->
            handleBackKey(this, dialogInterface, code, event)
        }
    }
}
