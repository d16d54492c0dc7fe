package airport.names

import io.reactivex.rxjava3.core.Single

interface CountryNameStore {

    suspend fun insertCountryNames(names: List<AirportCountryNameDB>)

    fun observeCountryNames(): Single<List<AirportCountryNameDB>>

    /**
     * Rows are removed by airport country code, the key of AirportCountryNameDB.
     */
    suspend fun deleteCountryNames(countryCodes: List<String>)
}
