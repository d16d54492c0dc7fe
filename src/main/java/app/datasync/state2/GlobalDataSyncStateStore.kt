/*
 * Feeds ReducerStore with flight sync state. The initial state comes from
 * InitialSyncStateProvider, events come from the data sync event bus, and the app state reducer
 * applies each event. After each reduction, persistState maps the state to a SyncStatus and passes
 * a Failed result to the error handler. Nothing is written to storage here.
 */
package app.datasync.state2

import app.akamai.error.AkamaiErrorHandler
import app.dispatch.DispatcherProvider
import app.state.StateHolder
import app.sync4.DataSyncEventBus
import events.SyncEvent
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.IOException
import reducers.AppStateReducer
import sync.FlightState
import sync.SyncStatus
import sync.SyncStatusMapper

class GlobalDataSyncStateStore(
    private val dataSyncStateReducer: AppStateReducer,
    private val initialAppDataSyncStateProvider: InitialSyncStateProvider,
    private val dataSyncEvents: DataSyncEventBus,
    private val syncStateToGlobalSyncStateMapper: SyncStatusMapper,
    private val globalErrorStateTracker: AkamaiErrorHandler,
    coreSchedulers: DispatcherProvider
) : ReducerStore<FlightState, SyncEvent>(coreSchedulers), StateHolder {

    private var currentState: FlightState = FlightState.empty()

    public override fun loadInitialState(): Single<FlightState> = initialAppDataSyncStateProvider.loadState()

    public override fun reduce(oldState: FlightState, event: SyncEvent): FlightState {
        return dataSyncStateReducer.invoke(oldState, event)
    }

    public override fun events(): Flowable<SyncEvent> = dataSyncEvents.events()

    @Throws(IOException::class)
    override fun persistState(state: FlightState) {
        val newState = syncStateToGlobalSyncStateMapper.map(state)
        if (newState is SyncStatus.Failed) {
            globalErrorStateTracker.handleErrorState(newState)
        }
    }

    /**
     * Returns the FlightState.empty() instance held in currentState, which nothing in this class
     * reassigns. ReducerStore.clear() resets to this value.
     */
    override fun defaultState(): FlightState = currentState
}
