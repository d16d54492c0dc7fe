package reducers

import events.SyncEvent.SynchronizationStop
import sync.FlightState
import sync.SyncStatus

class SynchronizationStopReducer : (FlightState, SynchronizationStop) -> FlightState {
    // A still pending state becomes synced with its last update once synchronization stops
    private fun SyncStatus.toStoppedState() = when (this) {
        is SyncStatus.Pending -> SyncStatus.Synced(lastUpdate)
        else -> this
    }

    /**
     * Sections whose own event never arrived end as Synced with their old lastUpdate, not Failed.
     */
    override fun invoke(state: FlightState, event: SynchronizationStop) = FlightState(
        booking = state.booking.toStoppedState(),
        boardingPass = state.boardingPass.toStoppedState(),
        calteVio = state.calteVio.toStoppedState(),
    )

}
