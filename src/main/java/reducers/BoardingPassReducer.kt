/*
 * Updates only the boarding pass slot of FlightState.
 */
package reducers

import events.SyncEvent.BoardingPass
import sync.FlightState
import sync.SyncStatus

class BoardingPassReducer : (FlightState, BoardingPass) -> FlightState {
    override fun invoke(state: FlightState, event: BoardingPass): FlightState {
        val boardingPassState = when (event) {
            is BoardingPass.Synced -> SyncStatus.Synced(event.lastUpdate)
            is BoardingPass.Failed -> SyncStatus.Failed(
                lastUpdate = state.boardingPass.lastUpdate,
                throwable = event.error
            )
        }
        return state.copy(boardingPass = boardingPassState)
    }
}
