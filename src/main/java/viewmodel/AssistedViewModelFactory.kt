package viewmodel

import androidx.lifecycle.ViewModel

/**
 * Builds a view model from the arguments of its screen (Hilt's assisted injection: the screen
 * hands the factory to the view model's creation callback).
 */
interface AssistedViewModelFactory<VM : ViewModel, Args> {
    fun create(args: Args): VM
}
