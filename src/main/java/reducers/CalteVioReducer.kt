/*
 * Maps OnboardMenu events onto the calteVio slot, leaving booking and boarding pass untouched.
 */
package reducers

import events.SyncEvent.OnboardMenu
import sync.FlightState
import sync.SyncStatus

class CalteVioReducer : (FlightState, OnboardMenu) -> FlightState {
    override fun invoke(state: FlightState, event: OnboardMenu): FlightState {
        val calteVioState = when (event) {
            is OnboardMenu.Synced -> SyncStatus.Synced(event.lastUpdate)
            is OnboardMenu.Failed -> SyncStatus.Failed(
                lastUpdate = state.calteVio.lastUpdate,
                throwable = event.error
            )
        }
        return state.copy(calteVio = calteVioState)
    }

}
