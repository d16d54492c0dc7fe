package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bounds.BoundsFeatureGate
import app.config.AppConfigCombiner
import app.config2.ConfigResetter
import app.config2.SupportStatus
import app.consent4.ConsentVerifier
import app.dispatch.DispatcherProvider
import app.event.PublishEvent
import app.gartatia.MdsLanguageSyncer
import app.midavia.MidaviaInteractor
import app.preferences.FlagStore
import auth.AuthEvent
import auth.AuthStateStream
import auth.AuthTransitionMapper
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.ErrorLog
import sessionstate.SessionState
import sessionstate.SessionStateSource
import sync4.DataSynchronizer
import javax.inject.Inject

/**
 * State of the main activity: where the app starts (the same decisions as the start-up items:
 * app-refreshed notice, consent, onboarding, welcome login), the app's support status from the
 * remote config, and the log-in / log-out events the activity reacts to.
 */
class MainActivityViewModel @Inject constructor(
    private val navigationPreferences: FlagStore,
    private val consentVerifier: ConsentVerifier,
    private val welcomeLoginGate: BoundsFeatureGate,
    private val authStateStream: AuthStateStream,
    private val authTransitionMapper: AuthTransitionMapper,
    private val sessionStateSource: SessionStateSource,
    private val appConfigCombiner: AppConfigCombiner,
    private val configResetter: ConfigResetter,
    private val midaviaInteractor: MidaviaInteractor,
    private val languageSyncer: MdsLanguageSyncer,
    private val dataSynchronizer: DataSynchronizer,
    private val coreSchedulers: DispatcherProvider,
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val configEventsData = MutableLiveData<SupportStatus>()
    private val logoutEventsData = MutableLiveData<PublishEvent<AuthEvent>>()
    private val authStateEventsData = MutableLiveData<PublishEvent<SessionState>>()
    private val shouldRedirectData = MutableLiveData<Boolean>()

    /** The support status of this app version, merged from the remote config and the event bus. */
    val configEvents: LiveData<SupportStatus> = configEventsData

    /** Every log-in / log-out transition, each to be handled once. */
    val logoutEvents: LiveData<PublishEvent<AuthEvent>> = logoutEventsData

    /** Session ends (expired PNR session, invalidated profile token, ...), each to be handled once. */
    val authStateEvents: LiveData<PublishEvent<SessionState>> = authStateEventsData

    val shouldRedirect: LiveData<Boolean> = shouldRedirectData

    val isLoggedIn: Boolean
        get() = !authStateStream.isUnauthenticated()

    /** The data was reset after an error; the user is told once (see [onAppRefreshedConfirmed]). */
    val isFirstLaunch: Boolean
        get() = navigationPreferences.isEnabled()

    /** Past the onboarding, but no longer logged in: the user goes back to the log-in. */
    val hasSeenWelcome: Boolean
        get() = !navigationPreferences.isExpanded() && !isLoggedIn

    val isConsentPending: Boolean
        get() = !consentVerifier.isConsentGranted()

    val shouldShowOnboarding: Boolean
        get() = navigationPreferences.isExpanded()

    val shouldShowWelcomeLoginScreen: Boolean
        get() = welcomeLoginGate.shouldShowBounds()

    /** Set once the update dialog has sent the user on; it is not offered again. */
    val isUpdateRequired: Boolean
        get() = shouldRedirectData.value == true

    init {
        disposables += appConfigCombiner.observeAppConfig()
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ configEventsData.value = it }, { ErrorLog.report(it) })
        disposables += authTransitionMapper.observeEvents()
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ logoutEventsData.value = PublishEvent(it) }, { ErrorLog.report(it) })
        disposables += sessionStateSource.sessionStateFlow
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ authStateEventsData.value = it }, { ErrorLog.report(it) })
    }

    /**
     * Brings the app configuration up to date (the bundled one first, if none is stored yet, then the
     * remote one; [configEvents] follows what is stored) and requests a data sync.
     */
    fun refreshData() {
        disposables += configResetter.observeReset()
            .subscribeOn(coreSchedulers.networkIO)
            .subscribe({ }, { ErrorLog.report(it) })
        dataSynchronizer.requestSoftRefresh()
    }

    /** Loads the Midavia page when it is due; the result arrives as a config event. */
    fun checkMidaviaState() {
        disposables += midaviaInteractor.loadMidavia()
            .subscribeOn(coreSchedulers.diskIO)
            .subscribe({ }, { ErrorLog.report(it) })
    }

    fun setShouldRedirect(shouldRedirect: Boolean) {
        shouldRedirectData.value = shouldRedirect
    }

    fun onAppRefreshedConfirmed() {
        navigationPreferences.setEnabled(false)
    }

    fun onLocaleChanged() {
        languageSyncer.syncLanguage()
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
