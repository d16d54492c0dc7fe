/*
 * Builds one a_2 client from the Android context and passes it with a flight number to
 * searchFlight, returning its Flow.
 */
package flightstatus2

import android.content.Context

import app.cysatix.FlightSearchState
import app.cysatix.searchFlight

import h5.a_2

import kotlinx.coroutines.flow.Flow

class FlightStatusRepository(private val context: Context) {

    /**
     * Lazy, so construction and the call to a happen once, on the first observeFlightStatus, not
     * in the constructor.
     */
    private val client: a_2 by lazy {
        val cysaTixClient = a_2(context)
        cysaTixClient.a("YOUR_FLIGHT_RADAR_API_KEY")

        cysaTixClient
    }

    fun observeFlightStatus(flightNumber: String): Flow<FlightSearchState> {
        return searchFlight(client, flightNumber)
    }
}
