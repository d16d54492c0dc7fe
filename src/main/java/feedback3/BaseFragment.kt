package feedback3

import android.os.Bundle

/**
 * Base of the after-flight feedback form: inflates the layout and hands the arguments over once
 * the view exists.
 */
abstract class BaseFragment : ui.fragment.BaseFragment() {

    abstract fun handleArguments(savedInstanceState: Bundle?)

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        handleArguments(savedInstanceState)
    }
}
