package app.state

import io.reactivex.rxjava3.core.Flowable
import sync.FlightState

interface StateHolder {
    /**
     * Exposes flight state as a stream rather than a snapshot.
     */
    fun getState(): Flowable<FlightState>

    fun clear()
}
