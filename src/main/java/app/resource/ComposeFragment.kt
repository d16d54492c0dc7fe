package app.resource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.orientation.ActivityOrientationLock
import designsystem.GroupAppTheme
import fragment.FragmentController

/**
 * A fragment whose whole view is one composition inside the app theme. InitViewModel composes
 * first, so the effects it collects are in place before the screen content.
 */
abstract class ComposeFragment : Fragment() {

    // Set by FragmentBinder when the fragment is injected.
    lateinit var screenOrientationRequester: ActivityOrientationLock

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var framePerformanceTracker: FragmentController

    /** `by viewModels()` builds this fragment's view models with the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition lives as long as the fragment's view, not the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            GroupAppTheme {
                InitViewModel()
                CreateComposeView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        screenOrientationRequester.requestOrientation(requireActivity())
        framePerformanceTracker.detachFragment(this)
    }

    override fun onPause() {
        super.onPause()
        framePerformanceTracker.attachFragment(this)
    }

    /**
     * Starts collecting the view model's effects; the default collects nothing.
     */
    @Composable
    open fun InitViewModel() {
    }

    @Composable
    abstract fun CreateComposeView()
}
