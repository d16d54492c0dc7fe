package carousel

import android.os.Bundle
import android.view.View
import ui.fragment.BaseFragment
import ui.fragment.addBackPressedCallback

/**
 * Base of the onboarding carousel screen: inflates [layoutId], sends back presses to
 * [onBackPressed] and calls [setupCarousel] once the view exists.
 */
abstract class CarouselBaseFragment : BaseFragment() {

    abstract val layoutId: Int

    override val layoutResId: Int
        get() = layoutId

    abstract fun setupCarousel(savedInstanceState: Bundle?)

    open fun onBackPressed() = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback(viewLifecycleOwner) { onBackPressed() }
        setupCarousel(savedInstanceState)
    }
}
