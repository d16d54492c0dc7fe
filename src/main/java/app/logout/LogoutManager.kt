/*
 * Turns auth-state emissions into session events on sessionStateFlow. start subscribes to both
 * interactor streams on the diskIO scheduler. A hard PROFILE event clears background tasks and
 * runs the profile cleanup action, and a hard PNR event does the same with the PNR logout; each
 * emits its event only once that call succeeds. A soft PROFILE event emits ProfileBrineNor at
 * once. All subscriptions go into one CompositeDisposable, so each extra call to start adds two
 * more stream subscriptions.
 */
package app.logout

import auth.AuthState
import app.cache2.Clearable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import io.reactivex.rxjava3.functions.Consumer
import logging.Logger
import app.auth.pnr.LogoutPnrInteractor
import io.reactivex.rxjava3.kotlin.plusAssign
import sessionstate.SessionCleanupAction
import sessionstate.SessionState
import sessionstate.SessionStateSource
import io.reactivex.rxjava3.subjects.PublishSubject

class LogoutManager(
    private val getLogoutEventsInteractor: LogoutEventsInteractor,
    private val coreSchedulers: DispatcherProvider,
    private val logoutPnrInteractor: LogoutPnrInteractor,
    private val logoutProfileInteractor: SessionCleanupAction,
    private val taskInBackgroundCleaner: Clearable
) : SessionStateSource {

    /**
     * Latest profile logout run, disposed before a new run starts so at most one is pending.
     */
    private var profileLogoutSubscription: Disposable? = null
    /**
     * Same role as profileLogoutSubscription, for the PNR logout.
     */
    private var pnrLogoutSubscription: Disposable? = null

    /**
     * Holds both stream subscriptions from start and every logout run added through
     * also(subscriptions::add).
     */
    private val subscriptions = CompositeDisposable()

    /**
     * A PublishSubject replays nothing, so subscribers to sessionStateFlow see only events emitted
     * after they subscribe.
     */
    private val logoutEventsSubject = PublishSubject.create<PublishEvent<SessionState>>()
    override val sessionStateFlow: Observable<PublishEvent<SessionState>> = logoutEventsSubject

    fun start() {
        // Hard auth changes go to handleAuthState. An error is only logged, and the stream ends
        // after it because Rx terminates on onError.
        subscriptions += getLogoutEventsInteractor.logoutEvents
            .observeOn(coreSchedulers.diskIO)
            .subscribe(::handleAuthState, ProfileLogoutEventErrorHandler)
        // The second stream feeds handleSoftAuthState, also observed on diskIO.
        subscriptions += getLogoutEventsInteractor.brineNorEvents
            .observeOn(coreSchedulers.diskIO)
            .subscribe(::handleSoftAuthState, SoftProfileLogoutErrorHandler)
    }

    /**
     * Logs at debug level only; no session event is emitted.
     */
    private object ProfileLogoutEventErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.debug("Error when receiving logout profile event : $it")
        }
    }

    private object SoftProfileLogoutErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.debug("Error when receiving soft logout profile event : $it")
        }
    }

    private fun logoutPnr(autoLogoutEvent: SessionState) {
        Logger.debug("Logging out from PNR $autoLogoutEvent")
        // Tasks are cleared before the logout call, so they are gone even if the logout later
        // fails.
        taskInBackgroundCleaner.clear()
        // Disposing the previous run cancels its pending emission, so if a second PNR event comes
        // before the first logout finishes, only the second can emit.
        pnrLogoutSubscription?.dispose()
        // The given event is wrapped in PublishEvent and emitted on success; on failure
        // PnrLogoutErrorHandler logs and nothing is emitted.
        pnrLogoutSubscription = logoutPnrInteractor.logoutPnr()
            .subscribe({ logoutEventsSubject.onNext(PublishEvent(autoLogoutEvent)) }, PnrLogoutErrorHandler)
            ?.also(subscriptions::add)
    }

    private fun logoutProfile() {
        Logger.debug("Logging out from Profile")
        taskInBackgroundCleaner.clear()
        profileLogoutSubscription?.dispose()

        // The cleanup action is invoked as a function to get the stream; success emits
        // ProfileTokenInvalidated.
        profileLogoutSubscription = logoutProfileInteractor()
            .subscribe({ logoutEventsSubject.onNext(PublishEvent(SessionState.ProfileTokenInvalidated)) }, ProfileLogoutErrorHandler)
            ?.also(subscriptions::add)
    }

    /**
     * Failed PNR logouts are logged at error level and produce no session event.
     */
    private object PnrLogoutErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.error("Error with logging out PNR : ${it.localizedMessage}")
        }
    }

    /**
     * Only PROFILE and PNR trigger a logout; PNR always reports PNRSessionExpired.
     */
    private fun handleAuthState(authState: AuthState) {
        when (authState) {
            AuthState.PROFILE -> logoutProfile()
            AuthState.PNR -> logoutPnr(SessionState.PNRSessionExpired)
            AuthState.UNAUTHENTICATED -> {} // no-op
        }
    }

    /**
     * Unlike handleAuthState, only PROFILE reacts here.
     */
    private fun handleSoftAuthState(authState: AuthState) {
        when (authState) {
            // A soft logout only emits ProfileBrineNor. It clears no tasks and calls no
            // interactor.
            AuthState.PROFILE -> emitSoftProfileLogout()
            AuthState.PNR,
            AuthState.UNAUTHENTICATED -> {} // no-op
        }
    }

    /**
     * Runs on the diskIO thread that delivered the soft event, with no cleanup first.
     */
    private fun emitSoftProfileLogout() {
        logoutEventsSubject.onNext(PublishEvent(SessionState.ProfileBrineNor))
    }

    private object ProfileLogoutErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.error("Error with logging out Profile : ${it.localizedMessage}")
        }
    }
}
