/*
 * Sets the booking slot from a Booking event and leaves the other slots unchanged.
 */
package reducers

import events.SyncEvent.Booking
import sync.FlightState
import sync.SyncStatus

class BookingReducer : (FlightState, Booking) -> FlightState {
    override fun invoke(state: FlightState, event: Booking): FlightState {
        val bookingState = when (event) {
            is Booking.Synced -> SyncStatus.Synced(event.lastUpdate)
            is Booking.Failed -> SyncStatus.Failed(
                lastUpdate = state.booking.lastUpdate,
                throwable = event.error
            )
        }
        return state.copy(booking = bookingState)
    }

}
