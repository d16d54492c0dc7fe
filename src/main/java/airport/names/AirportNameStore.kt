package airport.names

import io.reactivex.rxjava3.core.Single

interface AirportNameStore {

    suspend fun insertAirportNames(names: List<AirportNameDB>)

    fun observeAirportNames(): Single<List<AirportNameDB>>

    /**
     * Removes the rows whose IATA code, the key of AirportNameDB, is not in iataCodes.
     */
    suspend fun deleteAirportNames(iataCodes: List<String>)
}
