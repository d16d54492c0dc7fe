package app.hilt.screen

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.tracking5.TrackingManager
import javax.inject.Inject

/**
 * Alert dialog fragment built from the subclass's ScreenConfig: the title and message come from
 * createConfig, the buttons from configureBuilder. The dialog is tracked as the config's screen
 * each time it starts.
 */
abstract class ScreenBase : DialogFragment() {

    @Inject
    lateinit var trackingManager: TrackingManager

    /**
     * Tag the dialog is shown under.
     */
    abstract fun getDialogTag(): String

    abstract val createConfig: ScreenConfig

    /**
     * Adds the buttons and their actions; title and message are already set.
     */
    protected open fun configureBuilder(builder: AlertDialog.Builder) = Unit

    /**
     * Fills the injected fields; the Hilt subclass does it on the first attach.
     */
    protected open fun injectOnce() = Unit

    /**
     * The dialog this fragment shows; throws before it is created.
     */
    fun requireSheet(): Dialog = requireDialog()

    /**
     * Shows the dialog under [getDialogTag].
     */
    fun showDialog(fragmentManager: FragmentManager) {
        show(fragmentManager, getDialogTag())
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val config = createConfig
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(config.title)
            .setMessage(config.message)
        configureBuilder(builder)
        return builder.create()
    }

    override fun onStart() {
        super.onStart()
        trackingManager.trackScreen(createConfig.screen)
    }
}
