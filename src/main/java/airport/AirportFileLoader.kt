package airport

import Oz.s_2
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
    return fileUtil.jsonAdapter.fromJson(airportJson, AirportResponse::class.java)
  }

  /**
   * Reads init/airports.json through fileUtil, parses it with its JSON adapter, maps it to
   * AirportResult and passes it to LoadLogger.
   */
  fun loadAirports(): s_2<AirportResult> {
    return s_2.q { loadAirportsFromFile() }
        .B(coreSchedulers.getDiskIO())
        .t { airportMapper.map(it) }
        .i(LoadLogger)
  }

}
