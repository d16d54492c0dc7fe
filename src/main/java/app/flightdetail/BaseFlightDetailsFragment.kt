package app.flightdetail

import android.os.Bundle
import ui.fragment.BaseFragment

/**
 * Base of the flight data page (stands where Hilt's generated base would): inflates [layoutId], hands over to
 * [onViewBound] once the view exists and to [onViewUnbound] before it is destroyed.
 */
abstract class BaseFlightDetailsFragment : BaseFragment() {

    abstract val layoutId: Int

    override val layoutResId: Int
        get() = layoutId

    abstract fun onViewBound(savedInstanceState: Bundle?)

    open fun onViewUnbound(savedInstanceState: Bundle?) {
    }

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        onViewBound(savedInstanceState)
    }

    override fun onDestroyView() {
        onViewUnbound(savedState)
        super.onDestroyView()
    }
}
