package countrychooser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

/**
 * A screen made from a layout: its binders are connected once the view is made and disconnected
 * when the view goes.
 */
abstract class BaseFragment : Fragment() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    /** `by viewModels()` builds this screen's view models with the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    abstract val layoutId: Int

    open val isSearchEnabled: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        connectBinders(savedInstanceState)
    }

    override fun onDestroyView() {
        disconnectBinders(null)
        super.onDestroyView()
    }

    abstract fun connectBinders(savedInstanceState: Bundle?)

    open fun disconnectBinders(savedInstanceState: Bundle?) = Unit
}
