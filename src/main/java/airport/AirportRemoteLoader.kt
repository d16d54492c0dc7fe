/*
 * Fetches airports from the service for an optional data timestamp, maps and logs them, and
 * replaces any failure with the error mapper's result.
 */
package airport

import io.reactivex.rxjava3.core.Single
import airportdata.AirportMapper
import airportdata.AirportResult
import airportdata.AirportService
import app.dispatch.DispatcherProvider
import app.config3.EndpointGoneErrorMapper as ErrorMapper

class AirportRemoteLoader(
    private val airportService: AirportService,
    private val airportMapper: AirportMapper,
    private val coreSchedulers: DispatcherProvider,
    private val mdsErrorMapper: ErrorMapper
) {

  fun fetchAirports(dataTimestamp: String?): Single<AirportResult> {
    return airportService.getAirports(dataTimestamp)
        .subscribeOn(coreSchedulers.networkIO)
        .map { airportMapper.map(it) }
        .doOnSuccess(FetchLogger)
        .doOnError(ErrorLogger)
        .onErrorResumeNext { Single.error(mdsErrorMapper.mapError(it)) }
  }

}
