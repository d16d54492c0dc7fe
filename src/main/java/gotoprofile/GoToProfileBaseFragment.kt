package gotoprofile

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import ui.fragment.BaseFragment

/**
 * Base of the onboarding go-to-profile screen: inflates [layoutId] and calls [onViewCreatedSetup]
 * once the view exists.
 */
abstract class GoToProfileBaseFragment : BaseFragment() {

    abstract val layoutId: Int

    abstract val contentBinding: ViewBinding

    override val layoutResId: Int
        get() = layoutId

    abstract fun onViewCreatedSetup(savedInstanceState: Bundle?)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewCreatedSetup(savedInstanceState)
    }
}
