package app.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Extension function for Fragments that provides support for View Binding.
 *
 * @param viewBindingFactory factory that creates the binding object for the view.
 * @param onDestroyBindingView optional callback that receives the binding; does nothing by default.
 */
fun <T : ViewBinding> Fragment.viewBinding(
    viewBindingFactory: (View) -> T,
    onDestroyBindingView: (T) -> Unit = {}
) = BindingProperty(this, viewBindingFactory, onDestroyBindingView)
