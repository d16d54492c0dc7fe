package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A view model that keeps the Rx subscriptions it starts, disposing them when it is cleared, and
 * tells its screen whether work is running (false until set). A subclass may hand out its own
 * loading LiveData by overriding [getLoading].
 */
abstract class BaseViewModel : ViewModel() {

    private val disposables = CompositeDisposable()

    private val loadingState = MutableLiveData(false)

    val isLoading: LiveData<Boolean>
        get() = getLoading()

    open fun getLoading(): MutableLiveData<Boolean> = loadingState

    fun loading(): MutableLiveData<Boolean> = getLoading()

    /** Must be called on the main thread, like [MutableLiveData.setValue]. */
    protected fun setLoading(loading: Boolean) {
        getLoading().value = loading
    }

    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
