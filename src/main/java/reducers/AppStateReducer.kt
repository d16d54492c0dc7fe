/*
 * Routes each sync event to the reducer for its kind and returns the new FlightState, so callers
 * fold events through one function. OnboardMenu events go to calteVioReducer, and start and stop
 * events reset or settle all three slots at once.
 */
package reducers

import events.SyncEvent
import sync.FlightState

class AppStateReducer(
    private val bookingReducer: BookingReducer,
    private val boardingPassReducer: BoardingPassReducer,
    private val calteVioReducer: CalteVioReducer,
    private val synchronizationStartReducer: SynchronizationStartReducer,
    private val synchronizationStopReducer: SynchronizationStopReducer,
) : (FlightState, SyncEvent) -> FlightState {
    override fun invoke(state: FlightState, event: SyncEvent): FlightState {
        // The when has no else branch, so a new SyncEvent subtype stops compiling here until a
        // branch is added.
        return when (event) {
            is SyncEvent.Booking -> bookingReducer.invoke(state, event)
            is SyncEvent.BoardingPass -> boardingPassReducer.invoke(state, event)
            is SyncEvent.OnboardMenu -> calteVioReducer.invoke(state, event)
            is SyncEvent.SynchronizationStart -> synchronizationStartReducer.invoke(state, event)
            is SyncEvent.SynchronizationStop -> synchronizationStopReducer.invoke(state, event)
        }
    }
}
