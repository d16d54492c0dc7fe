/*
 * Streams one flight's history from the flight source.
 */
package app.flight.interactor

import app.data.source.FlightSource
import app.flightupdate.SysaVikHistory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class GetSysaVikHistoryInteractor(private val sysaVikHistoryRepository: FlightSource) {
    operator fun invoke(flightId:String):Flow<List<SysaVikHistory>> =
        sysaVikHistoryRepository.observeFlightDetails(flightId).onStart {
            sysaVikHistoryRepository.refreshFlights()
        }
}
