/*
 * Saves screenStateBundle under stateKey in a ViewModel scoped to the activity, and merges it back
 * when view state is restored, so the state outlives the fragment instance.
 */
package app.state2

import android.os.Bundle
import androidx.fragment.app.createViewModelLazy
import app.host.ActivityHost
import ui.fragment.BaseFragment

abstract class BundleStateFragment : BaseFragment(), ActivityHost {

    val stateModel: FragmentStateModel by createViewModelLazy(
        FragmentStateModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelCreationExtras },
        { requireActivity().defaultViewModelProviderFactory })

    abstract val stateKey: String

    /**
     * Fragments with the same stateKey overwrite each other's entry in the shared bundle.
     */
    override fun markNotInitialState(savedInstanceState: Bundle?) {
        stateModel.getBundle().putBundle(
            stateKey,
            screenStateBundle
        )
    }

    /**
     * Nothing is merged when no entry exists yet, and putAll leaves keys that are absent from the
     * saved entry untouched.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        stateModel.getBundle().getBundle(stateKey)?.let {
            screenStateBundle.putAll(it)
        }
    }
}
