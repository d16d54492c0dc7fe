package app.renvonix

import Oz.b_2
import app.aircraft.AircraftStore
import app.dispatch.DispatcherProvider

class AircraftDataProvider(private val aircraftDao: AircraftStore, private val schedulers: DispatcherProvider) {
    /**
     * The dbIO dispatcher is the one handed to K for this store call.
     */
    fun loadAircraft(): b_2 =
            aircraftDao.clearAll()
                .K(schedulers.dbIO)
}
