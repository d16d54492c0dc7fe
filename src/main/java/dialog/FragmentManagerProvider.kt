/*
 * Resolves the fragment manager on each access. It uses the child manager of the activity's first
 * child fragment when there is one, and the activity's support manager otherwise.
 */
package dialog

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.extensions.getFirstChildFragment

open class FragmentManagerProvider(private val fragmentActivity: FragmentActivity) {

    protected val fragmentManager: FragmentManager
        get() = fragmentActivity.getFirstChildFragment()?.childFragmentManager
            ?: fragmentActivity.supportFragmentManager
}
