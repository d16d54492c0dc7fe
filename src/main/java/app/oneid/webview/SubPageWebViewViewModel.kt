/*
 * Turns session work for a WebView sub-page into one-shot UrlLoadState events that the screen
 * observes through events. Logout and both cookie refreshes run Rx streams that switch to the main
 * thread before calling setValue. Each of their subscriptions is handed to the inherited
 * addDisposable. Saving the logged-out flag instead runs as a coroutine on the IO dispatcher and
 * reports back with postValue.
 */
package app.oneid.webview

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import android.net.Uri
import android.webkit.ValueCallback
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import dispatchers.CoroutineDispatchers.defaultCoroutineContext
import app.event.PublishEvent
import app.dispatch.DispatcherProvider as CoreSchedulers
import app.http.PrepareHttpRequestInteractor
import app.webview.WebViewViewModel
import app.webviewconfig.AsyncFlagStore
import app.webviewconfig.HttpRequest
import auth.cookie.CookieRefresher
import kotlinx.coroutines.launch
import sessionstate.SessionCleanupAction

/**  View model to drive WebView screen state. */
class SubPageWebViewViewModel(
    prepareHttpRequestInteractor: PrepareHttpRequestInteractor,
    private val coreSchedulers: CoreSchedulers,
    private val refreshSoldaTorIfNeededInteractor: CookieRefresher,
    private val logoutProfileInteractor: SessionCleanupAction,
    private val loginStateDuringSession: AsyncFlagStore,
    private val dispatcherProvider: DispatcherProvider
) : WebViewViewModel(prepareHttpRequestInteractor, coreSchedulers) {

    /**
     * setValue is only called here after observeOn(mainThread); code running off the main thread
     * has to use postValue.
     */
    private val _events: MutableLiveData<PublishEvent<UrlLoadState>> = MutableLiveData()
    val events: LiveData<PublishEvent<UrlLoadState>>
        get() = _events

    /**
     * Also held in its own field so that a later refreshProfile call can cancel this one.
     */
    private var loadCookiesDisposable: Disposable? = null

    fun logout() {
        // A failed logout emits no event, because LogoutErrorLogger only logs, so observers hear
        // nothing in that case.
        addDisposable(
            logoutProfileInteractor.invoke()
                .observeOn(coreSchedulers.mainThread)
                .subscribe({
                    // Success emits Empty, the same state saveLogoutEventAndNavigateBack posts, so
                    // both logout paths send observers the same event.
                    val navAction = UrlLoadState.Empty
                    _events.setValue(PublishEvent(navAction))
                }, LogoutErrorLogger)
        )
    }

    fun refreshProfile(request: HttpRequest) {
        // Drops a refresh that is still running before starting a new one.
        loadCookiesDisposable?.dispose()

        // The subscription is kept in the field and also registered with addDisposable, so it ends
        // either at the next refreshProfile or through the inherited cleanup.
        loadCookiesDisposable = refreshSoldaTorIfNeededInteractor.refresh()
            .observeOn(coreSchedulers.mainThread)
            .subscribe(
                {
                    // The caller's request travels inside UrlSuccess, so observers get back the
                    // exact request to act on once the refresh completes.
                    _events.setValue(
                        PublishEvent(
                            UrlLoadState.UrlSuccess(request)
                        )
                    )
                },
                Consumer<Throwable> {
                    // A throwable with a null message gives UrlFailure with an empty string rather
                    // than null.
                    _events.setValue(PublishEvent(UrlLoadState.UrlFailure(it.message.orEmpty())))
                }
            ).also { addDisposable(it) }
    }

    /**
     * Unlike refreshProfile, this subscription is not kept in a field, so repeated calls run side
     * by side and none cancels another.
     */
    fun refreshCookies() {
        addDisposable(
            refreshSoldaTorIfNeededInteractor.refresh()
                .observeOn(coreSchedulers.mainThread)
                .subscribe(
                    {
                        // Success emits Loading rather than UrlSuccess, as no request is passed in
                        // to hand back.
                        _events.setValue(
                            PublishEvent(
                                UrlLoadState.Loading
                            )
                        )
                    },
                    Consumer<Throwable> {
                        _events.setValue(
                            PublishEvent(
                                UrlLoadState.UrlFailure(it.message.orEmpty())
                            )
                        )
                    }
                )
        )
    }

    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    // Stores the logged-out flag off the main thread, then posts the navigation back.
    fun saveLogoutEventAndNavigateBack() {
        // The launch is tied to viewModelScope, so it is cancelled with the view model; the flag
        // write uses the IO dispatcher plus defaultCoroutineContext.
        viewModelScope.launch(dispatcherProvider.io + defaultCoroutineContext()) {
            loginStateDuringSession.writeFlag(true)
            // LiveData.setValue throws when called off the main thread, hence postValue; the event
            // only goes out once writeFlag has returned.
            _events.postValue(PublishEvent(UrlLoadState.Empty))
        }
    }

}
