package feedbackform

import android.os.Bundle
import ui.fragment.BaseFragment

/**
 * Base of the feedback screens: inflates [layoutId] and hands over to [onBoundView] once the view
 * exists.
 */
abstract class BaseFeedbackFragment : BaseFragment() {

    abstract val layoutId: Int

    override val layoutResId: Int
        get() = layoutId

    abstract fun onBoundView(savedInstanceState: Bundle?)

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        onBoundView(savedInstanceState)
    }
}
