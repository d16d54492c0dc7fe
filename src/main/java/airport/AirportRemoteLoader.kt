package airport

import Oz.s_2
import airportdata.AirportMapper
import airportdata.AirportResult
import airportdata.AirportService
import app.dispatch.DispatcherProvider
import errors.ErrorMapper

class AirportRemoteLoader(
    private val airportService: AirportService,
    private val airportMapper: AirportMapper,
    private val coreSchedulers: DispatcherProvider,
    private val mdsErrorMapper: ErrorMapper
) {

  /**
   * dataTimestamp goes unchanged to AirportService. Failures first go to ErrorLogger, then are
   * converted with mdsErrorMapper.mapError.
   */
  fun fetchAirports(dataTimestamp: String): s_2<AirportResult> {
    return airportService.getAirports(dataTimestamp)
        .B(coreSchedulers.getNetworkIO())
        .t { airportMapper.map(it) }
        .i(FetchLogger)
        .h(ErrorLogger)
        .v { s_2.k(mdsErrorMapper.mapError(it)) }
  }

}
