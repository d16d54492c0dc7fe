/*
 * Exposes stored airlines as a Flowable of domain Airline lists. It reads from the DAO on the
 * database scheduler and converts each emitted list of rows through AirlineMapper. It also reports
 * whether any airline rows exist.
 */
package app.airline2

import airline.AirlineDB
import airline.AirlineDao
import airline.AirlineMapper
import app.booking3.Airline
import app.dispatch.DispatcherProvider
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function

class AirlineRepository(
    private val airlineDao: AirlineDao,
    private val airlineDBMapper: AirlineMapper,
    private val coreSchedulers: DispatcherProvider,
) {

    fun observeAirlines(): Flowable<List<Airline>> =
        airlineDao.getAllAirlines()
            .subscribeOn(coreSchedulers.dbIO)
            .map(AirlineListMapper(airlineDBMapper))

    /**
     * The answer depends only on whether the airline table has rows. No flight data is consulted.
     */
    suspend fun hasUnusedAirports(): Boolean = !airlineDao.isEmpty()

    /**
     * Wraps the mapper as an Rx Function so map can take it directly. Each emission converts the
     * whole row list at once.
     */
    private class AirlineListMapper(
        private val airlineDBMapper: AirlineMapper,
    ) : Function<List<AirlineDB>, List<Airline>> {

        override fun apply(t: List<AirlineDB>): List<Airline> {
            return airlineDBMapper.toAirlineList(t)
        }

    }


}
