package boardingpass.grid

import android.os.Bundle
import ui.fragment.BaseFragment

/** Base of a boarding-pass grid page: its layout, and its component attached, then set up, once the view exists. */
abstract class ProcessingStatus : BaseFragment() {

    abstract fun getLayoutId(): Int

    override val layoutResId: Int get() = getLayoutId()

    open fun onAttachComponent(savedInstanceState: Bundle?) {}

    open fun onViewCreatedComponent(savedInstanceState: Bundle?) {}

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        super.onScreenCreated(savedInstanceState)
        onAttachComponent(savedInstanceState)
        onViewCreatedComponent(savedInstanceState)
    }
}
