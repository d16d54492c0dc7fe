package app.toggles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import app.viewmodel.BaseViewModel
import logging.ErrorLog

/**
 * The activity's pull-to-refresh sync: [refresh] asks for a sync, [refreshing] holds true until it
 * has ended, successfully or not.
 */
class GlobalSyncStateHolder(private val triggerRefreshInteractor: SyncCoordinator) : BaseViewModel() {

    private val refreshingState = MutableLiveData(false)

    val refreshing: LiveData<Boolean> = refreshingState

    fun refresh() {
        refreshingState.value = true
        triggerRefreshInteractor.observeSync(SyncTrigger.PULL_TO_REFRESH)
            .subscribe(
                { refreshingState.postValue(false) },
                { ErrorLog.report(it); refreshingState.postValue(false) }
            )
            .let(::addDisposable)
    }
}
