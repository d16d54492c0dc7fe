/*
 * Handles login and logout for the profile screen by launching coroutines in viewModelScope. On
 * login it refreshes the profile and service card, starts a check for PNRs to transfer, and
 * refreshes the help center. On logout it clears the profile data and service card session in
 * parallel, cancels any running transfer check and refreshes the help center. The transfer check
 * first waits for the global sync to leave Pending, then publishes one-shot events through
 * transferPnrEvents. syncJob is the only shared mutable state and holds the single transfer check
 * in flight.
 */
package app.profiledata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import dispatchers.CoroutineDispatchers.defaultCoroutineContext
import app.event.PublishEvent
import app.help.HelpCenterSynchronizer
import app.ivr.ReloadTrigger
import app.lifecycle.livedata.setEvent
import app.membership.usecase.GetPnrsToTransferInteractor
import app.membership.usecase.RefreshServiceCardInteractor
import app.membership.usecase.ServiceCardRefreshChecker
import app.membership.usecase.SessionClearer
import app.sync.SyncCoordinator
import auth.AuthEvent
import auth.AuthStateStream
import profile.ProfileDataSource
import profile2.isFullAccess
import logging.Logger
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.reactive.awaitFirst
import sync.GlobalSyncStateInteractor
import sync.GlobalSyncState
import sync.SyncStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProfileDataViewModel(
    private val profileDataRepository: ProfileDataSource,
    private val authStateProvider: AuthStateStream,
    private val refreshServiceCardInteractor: RefreshServiceCardInteractor,
    private val clearServiceCardInteractor: SessionClearer,
    private val shouldFetchServiceCardInteractor: ServiceCardRefreshChecker,
    private val getPnrsToTransferInteractor: GetPnrsToTransferInteractor,
    private val getGlobalSyncStateInteractor: GlobalSyncStateInteractor,
    private val triggerRefreshInteractor: SyncCoordinator,
    private val helpCenterSynchronizer: HelpCenterSynchronizer,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {
    /**
     * Holds the current transfer check. A new login cancels the previous check before starting
     * another one, and logout cancels it as well.
     */
    private var syncJob: Job? = null

    /**
     * First is the size of each emitted PNR collection and second is the full-access flag, so
     * three PNRs on a full-access account give (3, true).
     */
    val transferPnrEvents: LiveData<PublishEvent<Pair<Int, Boolean>>> get() = _state
    private val _state = MutableLiveData<PublishEvent<Pair<Int, Boolean>>>()

    /**
     * The three calls on each branch launch independent coroutines, so their work is not ordered
     * relative to each other. Every other event is ignored.
     */
    fun onAuthStateChanged(authStateChange: AuthEvent) {
        when (authStateChange) {
            AuthEvent.LOGGED_IN -> {
                softRefresh()
                tryToTransferPnrsIfNeeded()
                updateData()
            }

            AuthEvent.LOGGED_OUT -> {
                clearProfileData()
                updateData()
            }

            else -> {}
        }
    }

    fun softRefresh() {
        viewModelScope.launch(dispatcherProvider.io) {
            // Both steps share one try, so a failed profile fetch also skips the service card
            // refresh.
            try {
                refreshProfileData()
                refreshServiceCard()
            } catch (e: Exception) {
                Logger.log("Fetching profile data failed: ${e.localizedMessage}")
            }
        }
    }

    private fun clearProfileData() {
        viewModelScope.launch(dispatcherProvider.io) {
            try {
                // Inside coroutineScope, a failure in either async cancels the other and is
                // rethrown here, where the catch below logs it.
                coroutineScope {
                    val profileJob =
                        async { profileDataRepository.clearProfileData().await() }
                    val serviceCardJob = async {
                        clearServiceCardInteractor.clearSession()
                    }
                    awaitAll(profileJob, serviceCardJob)
                    Logger.log("Clearing profile data succeeded")
                }
            } catch (e: Exception) {
                Logger.log("Clearing profile data failed: ${e.localizedMessage}")
            }
        }
        // This runs right after the launch and does not wait for the clearing to finish.
        syncJob?.cancel()
    }

    private suspend fun getCurrentSyncState(): GlobalSyncState {
        return getGlobalSyncStateInteractor.observeGlobalSyncState().awaitFirst()
    }

    /**
     * Polls every 500 ms with no timeout, so this suspends for as long as the status stays
     * Pending.
     */
    private suspend fun waitForSynchronizationDone() {
        startSynchronizationIfNotInProgress()
        // Poll until the global sync is no longer pending
        var state = getCurrentSyncState()
        while (state.status is SyncStatus.Pending) {
            delay(500)
            state = getCurrentSyncState()
        }
    }

    private suspend fun getPnrsToTransfer() {
        // Sessions that are not profiles get no event at all.
        if (authStateProvider.isProfile().not()) return

        waitForSynchronizationDone()

        val isFullAccess = profileDataRepository.getLast().accountType.isFullAccess()

        // Collection continues until the flow completes or syncJob is cancelled, and each emission
        // posts a new event.
        getPnrsToTransferInteractor.observe().collect {
            _state.setEvent(it.size to isFullAccess)
        }
    }

    private suspend fun isSynchronizationInProgress(): Boolean {
        return getCurrentSyncState().status is SyncStatus.Pending
    }

    /**
     * The fetch is skipped for sessions that are not profiles, and the success log is written only
     * after the Rx call completes.
     */
    private suspend fun refreshProfileData() {
        if (authStateProvider.isProfile()) {
            profileDataRepository.fetchProfileData().await()
            Logger.log("Fetching profile data succeeded")
        }
    }

    private suspend fun refreshServiceCard() {
        if (shouldFetchServiceCardInteractor.shouldRefresh()) {
            refreshServiceCardInteractor.refresh()
            Logger.log("Fetching service card succeeded")
        }
    }

    /**
     * Awaiting observeSyncState suspends until that Rx source completes, and only then does the
     * polling begin.
     */
    private suspend fun startSynchronizationIfNotInProgress() {
        if (isSynchronizationInProgress()) return

        triggerRefreshInteractor.observeSyncState().await()
    }

    private fun tryToTransferPnrsIfNeeded() {
        syncJob?.cancel()
        syncJob = viewModelScope.launch(dispatcherProvider.io) {
            try {
                getPnrsToTransfer()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Logger.log("Checking for pnrs to transfer failed: ${e.localizedMessage}")
            }
        }
    }

    private fun updateData() {
        // The two contexts are combined, and any element in defaultCoroutineContext() overrides
        // one with the same key from the io dispatcher.
        viewModelScope.launch(dispatcherProvider.io + defaultCoroutineContext()) {
            helpCenterSynchronizer.refresh(ReloadTrigger.PROFILE_STATUS)
        }
    }
}
