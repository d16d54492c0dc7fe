package app.datasync

import io.reactivex.rxjava3.core.Flowable
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.map
import app.locale2.lazyNone
import auth.AuthStateStream
import sync.FlightState
import sync.GetSyncStateInteractor
import syncmapping.DataSyncStateUiMapper
import com.ixlelia.lhgroupapp.ui.sync.AppSyncStateUiModel
import viewmodel.BaseViewModel

class DataSyncViewModel(
    authStateProvider: AuthStateStream,
    getSyncStateInteractor: GetSyncStateInteractor,
    dataSyncStateUiMapper: DataSyncStateUiMapper
) : BaseViewModel() {

    /**
     * Kept as a property so the mapping getter below can reach the constructor argument.
     */
    private val uiMapper: DataSyncStateUiMapper = dataSyncStateUiMapper

    // Errors of the sync state stream end it silently instead of reaching the LiveData.
    private val syncStateLiveData: LiveData<FlightState> =
        getSyncStateInteractor.syncState()
            .onErrorResumeWith(Flowable.empty())
            .toLiveData()

    /**
     * Converted only on the first read of loggedInState, not when the view model is built.
     */
    private val authStateLiveData: LiveData<Boolean> by lazyNone {
        authStateProvider.authenticatedStream.toLiveData()
    }

    /**
     * Each sync state is turned into a UI model by uiMapper on the way out.
     */
    val syncStateUi: LiveData<AppSyncStateUiModel> get() = syncStateLiveData.map(uiMapper::toUiModel)

    /**
     * Indicates whether sync is in progress.
     */
    var isSyncInProgress: Boolean = false

    /** Flag to indicate whether data sync has been finished. */
    var isSyncFinished: Boolean = false

    /**
     * Observable for logged in state
     *
     * @return true when user is logged in
     */
    val loggedInState: LiveData<Boolean> get() = authStateLiveData
}
