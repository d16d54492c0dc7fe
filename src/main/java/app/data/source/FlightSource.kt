/*
 * Declares suspending clear and refresh calls for flight data, plus a Flow of SysaVikHistory lists
 * looked up by flight id.
 */
package app.data.source

import app.flightupdate.SysaVikHistory
import kotlinx.coroutines.flow.Flow

interface FlightSource {
    suspend fun clearFlightData()
    suspend fun refreshFlights()
    fun observeFlightDetails(flightId: String): Flow<List<SysaVikHistory>>
}
