/*
 * Base for fragments that inflate a fixed layout, receive injected config, a view-model factory
 * and a frame tracker, and keep a small per-screen state: an "initial state" flag and a Bundle.
 * onViewCreated restores both from the saved instance state before calling onScreenCreated.
 * onStop, and onSaveInstanceState while a view exists, clear the flag through markNotInitialState,
 * and saveState writes both values under fixed keys. As an ActivityHost it exposes the view
 * lifecycle owner, context, layout direction and the screen bundle. It also toggles FLAG_SECURE on
 * the activity window.
 */
package ui.fragment

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.config2.FeatureFlags2
import app.config2.RefreshConfig
import app.host.ActivityHost
import fragment.FragmentController
import javax.inject.Inject
import logging.Logger
import logging.ErrorLog

abstract class BaseFragment : Fragment(), ActivityHost {
    companion object

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /** `by viewModels()` builds this fragment's view models with the injected factory. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = viewModelFactory

    @Inject
    lateinit var featureConfig: FeatureFlags2

    @Inject
    lateinit var techConfig: RefreshConfig

    @Inject
    lateinit var framePerformanceTracker: FragmentController
    /**
     * The same Bundle instance is handed out through screenStateBundle and savedState, so subclass
     * writes to it are what saveState later persists.
     */
    private var screenState: Bundle = Bundle()
    /**
     * Stays true until the first onStop, or until a save while the view exists, calls
     * markNotInitialState.
     */
    private var initialState: Boolean = true

    protected abstract val layoutResId: Int

    /**
     * A null bundle leaves both fields unchanged. A saved bundle without the keys gives false for
     * the flag and a fresh empty Bundle for the screen state.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        with(savedInstanceState) {
            if (this != null) {
                initialState = this.getBoolean("isInitialState")
                screenState = this.getBundle("screenState") ?: Bundle()
            }
        }
    }

    private fun saveState(outState: Bundle) {
        outState.putBoolean("isInitialState", initialState)
        outState.putBundle("screenState", screenState)
    }

    protected val isInitialState: Boolean
        get() = initialState

    protected val screenStateBundle: Bundle
        get() = screenState

    /**
     * Observing with viewLifecycleOwner ties the observer to the view, so this must be called
     * while the fragment has a view, for example from onScreenCreated.
     */
    protected fun <T> LiveData<T>.observeViewLifecycle(observer: (T) -> Unit) =
        observe(viewLifecycleOwner, observer)

    override val lifecycleOwner: LifecycleOwner get() {
        return viewLifecycleOwner
    }

    open fun onScreenCreated(savedInstanceState: Bundle?) {
        // no-op
    }

    override val savedState: Bundle get() {
        return screenState
    }

    /**
     * The argument is not read here; the callers pass either the outgoing save bundle or
     * screenState. Overrides must still clear the flag if they rely on the isInitialState
     * semantics.
     */
    open fun markNotInitialState(savedInstanceState: Bundle?) {
        initialState = false
    }

    override val activityContext: Context get() {
        return requireContext()
    }

    override val isRtl: Boolean get() {
        return resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    fun enableSecureWindow() {
        // Both toggles do nothing unless techConfig.showFlights is true.
        if (techConfig.showFlights ) {
            addWindowFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    fun disableSecureWindow() {
        if (techConfig.showFlights) {
            clearWindowFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutResId, parent, false)
    }

    override fun onPause() {
        super.onPause()
        framePerformanceTracker.attachFragment(this)
    }

    override fun onResume() {
        super.onResume()
        framePerformanceTracker.detachFragment(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        //Log bundle memory size for this fragment
        ErrorLog.log("${javaClass.name}onSaveInstanceState bundle size: ${measureBundleSize(outState)}B")
        // The check keeps a save that happens before the view is created from clearing the
        // restored flag.
        if (view != null) {
            markNotInitialState(outState)
        }
        // This runs after markNotInitialState so the written flag already reflects the save. It
        // also runs before super so both keys are in outState.
        saveState(outState)
        super.onSaveInstanceState(outState)
    }


    override fun onStop() {
        markNotInitialState(screenState)
        super.onStop()
    }

    /**
     * Get the size of a given bundle in bytes
     */
    private fun measureBundleSize(bundle: Bundle): Int {
        // The size counts writeValue's full encoding of the bundle, including its type tag. The
        // parcel is recycled before the size is returned.
        val parcel: Parcel = Parcel.obtain()
        parcel.writeValue(bundle)
        val bytes: ByteArray = parcel.marshall()
        parcel.recycle()
        return bytes.size
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restored before onScreenCreated, so subclasses read the saved flag and bundle there.
        restoreState(savedInstanceState)
        onScreenCreated(savedInstanceState)
        ErrorLog.log("${this.javaClass.name} created")
        Logger.info("${this.javaClass.name} created")
    }
}
