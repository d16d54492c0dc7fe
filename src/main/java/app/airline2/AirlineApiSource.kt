/*
 * Fetches airline data from the remote service as an RxJava Single, runs the call on the network
 * scheduler and converts the response with the response mapper. On success it logs how many
 * airlines arrived. On failure it logs the error, then passes it through the error mapper so
 * subscribers receive the mapped error. Nothing is stored here.
 */
package app.airline2

import app.airline.api.AirlineMapped
import app.airline.api.AirlineResponseMapper
import app.airline.api.AirlineService
import app.dispatch.DispatcherProvider
import logging.ErrorLog
import app.config3.EndpointGoneErrorMapper as ErrorMapper
import logging.Logger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class AirlineApiSource(
    private val airlineService: AirlineService,
    private val airlineMapper: AirlineResponseMapper,
    private val coreSchedulers: DispatcherProvider,
    private val mdsErrorMapper: ErrorMapper,
) {


    fun fetchAirlines(dataTimestamp: String?): Single<AirlineMapped> =
        airlineService.fetchAirlines(dataTimestamp)
            .subscribeOn(coreSchedulers.networkIO)
            .map { airlineMapper.map(it) }
            .doOnSuccess(AirlineFetchLogger)
            .doOnError(AirlineFetchErrorLogger)
            .onErrorResumeNext {
                val error = mdsErrorMapper.mapError(it)
                Single.error(error)
            }


    private object AirlineFetchLogger : Consumer<AirlineMapped> {
        override fun accept(it: AirlineMapped) {
            Logger.log("Airlines fetched " + it.airlines.size)
        }
    }

    private object AirlineFetchErrorLogger : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            ErrorLog.logException(it)
        }
    }


}
