package app.onboarding.animation

import android.os.Bundle
import android.view.View

/**
 * Base of the onboarding pages: inflates [getLayoutId] and calls [attachPresenter] once the view
 * exists.
 */
abstract class BaseFragment : ui.fragment.BaseFragment() {

    abstract fun getLayoutId(): Int

    override val layoutResId: Int
        get() = getLayoutId()

    open fun attachPresenter(savedInstanceState: Bundle?) = Unit

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachPresenter(savedInstanceState)
    }
}
