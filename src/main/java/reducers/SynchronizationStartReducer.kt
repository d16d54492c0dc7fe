/*
 * Marks all three slots Pending when synchronization starts, keeping each slot's lastUpdate; the
 * event's contents are not read.
 */
package reducers

import events.SyncEvent.SynchronizationStart
import sync.FlightState
import sync.SyncStatus

class SynchronizationStartReducer : (FlightState, SynchronizationStart) -> FlightState {
    override fun invoke(state: FlightState, event: SynchronizationStart) = FlightState(
        booking = SyncStatus.Pending(state.booking.lastUpdate),
        boardingPass = SyncStatus.Pending(state.boardingPass.lastUpdate),
        calteVio = SyncStatus.Pending(state.calteVio.lastUpdate),
    )

}
