package airport.names

import io.reactivex.rxjava3.core.Single

interface CountryNameStore {

    suspend fun insertCountryNames(names: List<AirportCountryNameDB>)

    fun observeCountryNames(): Single<List<AirportCountryNameDB>>

    /**
     * Removes the rows whose airport country code, the key of AirportCountryNameDB, is not in
     * countryCodes.
     */
    suspend fun deleteCountryNames(countryCodes: List<String>)
}
