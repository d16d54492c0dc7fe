/*
 * Reads the bundled airport JSON asset, parses it, maps it to an AirportResult, and logs how many
 * airports were loaded.
 */
package airport

import io.reactivex.rxjava3.core.Single
import airportdata.AirportMapper
import airportdata.AirportResult
import app.dispatch.DispatcherProvider
import app.locale4.FileCache
import com.ixlelia.lhgroupapp.core.api.airport.AirportResponse

class AirportFileLoader(
    private val airportMapper: AirportMapper,
    private val coreSchedulers: DispatcherProvider,
    private val fileUtil: FileCache
) {

  private fun loadAirportsFromFile(): AirportResponse {
    val airportJson = fileUtil.readAssetFile("init/airports.json")
    return fileUtil.jsonAdapter.fromJson(airportJson, AirportResponse::class.java)!!
  }

  fun loadAirports(): Single<AirportResult> {
    // fromCallable waits until subscription to read the file, so the read runs on diskIO; a null
    // parse result fails the !! and reaches subscribers as onError.
    return Single.fromCallable { loadAirportsFromFile() }
        .subscribeOn(coreSchedulers.diskIO)
        .map { airportMapper.map(it) }
        .doOnSuccess(LoadLogger)
  }

}
