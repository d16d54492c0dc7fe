package app.hilt.screen

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import javax.inject.Inject

/**
 * Alert dialog built from the subclass's [ScreenModel]: [content] gives its title and description,
 * [buildDialog] adds the buttons.
 */
abstract class BaseScreenFragment : ScreenFragmentA() {

    @Inject
    lateinit var content: ScreenContent

    abstract fun createScreen(): ScreenModel

    /**
     * Adds the buttons and their actions; title and message are already set.
     */
    protected open fun buildDialog(builder: AlertDialog.Builder) = Unit

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val screen = createScreen()
        val builder = AlertDialog.Builder(requireContext())
            .setTitle(content.title(screen))
            .setMessage(content.description(screen))
        buildDialog(builder)
        return builder.create().apply { setupKeyListener(this) }
    }
}
