/*
 * Moves flights between domain objects and the flight DAO on the database IO scheduler. Saving
 * maps the whole list to database entities with the mapper, then inserts them in one DAO call.
 * Nothing runs until the returned Completable is subscribed.
 */
package flights

import app.booking3.Flight
import app.dispatch.DispatcherProvider
import flight2.FlightDBMapper
import flight2.FlightDao
import flight2.FlightWithDetails
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class FlightDBPersister(
    private val flightDao: FlightDao,
    private val flightDBMapper: FlightDBMapper,
    private val coreSchedulers: DispatcherProvider,
) {

  fun loadFlights(): Completable = flightDao.loadFlights().subscribeOn(coreSchedulers.dbIO)

  /**
   * subscribeOn is placed last but still runs both the mapping and the insert on dbIO, because it
   * sets where the upstream Single is subscribed.
   */
  fun saveFlights(flights: List<Flight>): Completable =
      Single.just(flights)
          .map(FlightMappingFunction(flightDBMapper))
          .flatMapCompletable(FlightInsertFunction(flightDao))
          .subscribeOn(coreSchedulers.dbIO)

  private class FlightMappingFunction(private val flightDBMapper: FlightDBMapper) :
      Function<List<Flight>, List<FlightWithDetails>> {
    override fun apply(flights: List<Flight>): List<FlightWithDetails> =
        flightDBMapper.toEntities(flights)
  }

  private class FlightInsertFunction(private val flightDao: FlightDao) :
      Function<List<FlightWithDetails>, Completable> {
    override fun apply(flightEntities: List<FlightWithDetails>): Completable =
        flightDao.insertFlights(flightEntities)
  }
}
