/*
 * logout sets isLoading and subscribes to the session cleanup action. Back on the main thread it
 * clears isLoading before posting the result, so an observer of logoutResult already sees loading
 * off. Any error becomes Result.Error, and none of its detail is kept.
 */
package logout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import result.Result
import sessionstate.SessionCleanupAction

/**
 * Runs the profile logout for the logout dialog: isLoading is true while it runs, and
 * logoutResult gets Ok or Error once it has finished.
 */
class LogoutViewModel(
    private val logoutProfileInteractor: SessionCleanupAction,
) : ViewModel() {

    /**
     * This stays null until the first logout finishes. It then keeps the last result, so a new
     * observer receives it again.
     */
    private val mutableLogoutResult = MutableLiveData<Result?>()
    val logoutResult: LiveData<Result?>
        get() = mutableLogoutResult

    private val mutableIsLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = mutableIsLoading

    private val disposables = CompositeDisposable()

    fun logout() {
        mutableIsLoading.value = true
        disposables.add(
            logoutProfileInteractor()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { finish(Result.Ok()) },
                    { finish(Result.Error) },
                )
        )
    }

    private fun finish(result: Result) {
        mutableIsLoading.value = false
        mutableLogoutResult.value = result
    }

    override fun onCleared() {
        // Disposes a logout still running, so finish is never called after the ViewModel is
        // cleared.
        disposables.clear()
        super.onCleared()
    }
}
