package app.renvonix

import io.reactivex.rxjava3.core.Completable
import app.aircraft.AircraftStore
import app.dispatch.DispatcherProvider

class AircraftDataProvider(private val aircraftDao: AircraftStore, private val schedulers: DispatcherProvider) {
    /**
     * The dbIO dispatcher is the one handed to subscribeOn for this store call.
     */
    fun loadAircraft(): Completable =
            aircraftDao.clearAll()
                .subscribeOn(schedulers.dbIO)
}
