package sync

import app.state.StateHolder
import io.reactivex.rxjava3.core.Flowable

/**
 * Streams the synchronization state of the app's data (bookings, boarding passes, onboard menus),
 * repeated equal states dropped.
 */
class GetSyncStateInteractor(private val stateHolder: StateHolder) {

    fun syncState(): Flowable<FlightState> = stateHolder.getState().distinctUntilChanged()
}
