package airport.names

import io.reactivex.rxjava3.core.Single

interface AirportNameStore {

    suspend fun insertAirportNames(names: List<AirportNameDB>)

    fun observeAirportNames(): Single<List<AirportNameDB>>

    /**
     * Rows are removed by IATA code, the key of AirportNameDB.
     */
    suspend fun deleteAirportNames(iataCodes: List<String>)
}
