package welcome

import android.os.Bundle
import android.view.View
import ui.fragment.BaseFragment

/**
 * Base of the welcome flow's screens: inflates [layoutId] and calls [onPostCreate] once the view
 * exists.
 */
abstract class BaseScreenFragment : BaseFragment() {

    abstract val layoutId: Int

    override val layoutResId: Int
        get() = layoutId

    /** The flow the screen was opened in: the login flow when its "isLogin" argument is set. */
    protected val flowController: Flow
        get() = Flow(isLogin = arguments?.getBoolean("isLogin") ?: false)

    class Flow(val isLogin: Boolean)

    open fun onPostCreate(savedInstanceState: Bundle?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onPostCreate(savedInstanceState)
    }
}
