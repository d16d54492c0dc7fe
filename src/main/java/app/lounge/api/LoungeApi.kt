package app.lounge.api

import mds.MdsClient
import oe.Lounge

/**
 * The lounges of the master data, refreshed like the other kinds through MdsClient.
 */
interface LoungeApi : MdsClient {

    /**
     * The stored lounges of the airport with this IATA code.
     */
    suspend fun fetchLounges(iataCode: String): List<Lounge>
}
