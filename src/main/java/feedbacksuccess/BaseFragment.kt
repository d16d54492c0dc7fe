package feedbacksuccess

import android.os.Bundle
import ui.fragment.BaseFragment

/**
 * Base of the feedback success screen: inflates [layoutId] and hands over to [onViewCreated] once the
 * view exists.
 */
abstract class BaseFragment : BaseFragment() {

    abstract val layoutId: Int

    override val layoutResId: Int
        get() = layoutId

    abstract fun onViewCreated(savedInstanceState: Bundle?)

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        onViewCreated(savedInstanceState)
    }
}
