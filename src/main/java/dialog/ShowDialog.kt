package dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows the dialog under its class name, unless one with that tag is shown already or the manager's state is saved.
 */
fun DialogFragment.showDialog(fragmentManager: FragmentManager) {
    val tag = javaClass.name
    if (fragmentManager.findFragmentByTag(tag) == null && !fragmentManager.isStateSaved) {
        show(fragmentManager, tag)
    }
}
