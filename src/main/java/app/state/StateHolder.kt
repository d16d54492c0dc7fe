package app.state

import io.reactivex.rxjava3.core.Observable
import sync.FlightState

interface StateHolder {
    /**
     * Exposes flight state as an observable stream rather than a snapshot.
     */
    fun getState(): Observable<FlightState>

    fun clear()
}
