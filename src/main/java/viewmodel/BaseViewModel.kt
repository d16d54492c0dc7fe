package viewmodel

import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A view model that keeps the Rx subscriptions it starts and disposes them when it is cleared.
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Creates the view model from the arguments of its screen.
     */
    interface Factory<VM : ViewModel, Args> {
        fun create(args: Args): VM
    }
}
