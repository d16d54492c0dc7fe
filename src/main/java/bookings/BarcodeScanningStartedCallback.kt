package bookings

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import ui.fragment.BaseFragment

/**
 * Base of the irregularity screen (IrregFragment): inflates its layout, binds its view and sets its
 * components up once the view exists.
 */
abstract class BarcodeScanningStartedCallback : BaseFragment() {

    abstract val layoutId: Int

    abstract val viewBinding: ViewBinding

    override val layoutResId: Int get() = layoutId

    abstract fun injectComponent(savedInstanceState: Bundle?)

    override fun onScreenCreated(savedInstanceState: Bundle?) {
        injectComponent(savedInstanceState)
    }
}
