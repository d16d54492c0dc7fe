/*
 * Writes airport data to the database. A full result is mapped into airport rows, airport names
 * and country names, and all three are inserted with one DAO call. Updates map domain airports to
 * rows and hand them to replaceAll inside an RxJava Completable.
 */
package airport

import app.airport.db.AirportDao
import app.airport.db.AirportDB as AirportDb
import app.airport.db.AirportDbMapper
import app.airport2.Airport
import app.dispatch.DispatcherProvider
import airport.names.AirportTranslationMapper
import logging.Logger
import airportdata.AirportResult as AirportMapped

class AirportDBPersister(
    private val airportDao: AirportDao,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDbMapper,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    /**
     * Runs on the caller's coroutine context; unlike updateAirports, this method does not move the
     * work to dbIO.
     */
    suspend fun saveAirportToDB(airportMapped: AirportMapped) {
        val airportsDbList = airportDBMapper.toDbList(airportMapped.airports)
        val airportNames = airportTranslationsDBMapper.toAirportNames(airportMapped.translations)
        val countryNames = airportTranslationsDBMapper.toCountryNames(airportMapped.translations)
        airportDao.insertAll(airportsDbList, airportNames, countryNames)
        Logger.log("Airports successfully saved")
    }

    // Maps the airports to DB entities and replaces them on the DB scheduler
    fun updateAirports(airportsToBeUpdated: List<Airport>): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Single.just<List<AirportDb>>(airportDBMapper.toDbList(airportsToBeUpdated))
            .flatMapCompletable { airportsToBeUpdated -> buildUpdateCompletable(airportsToBeUpdated) }
            .subscribeOn(coreSchedulers.dbIO)

    /**
     * fromAction defers replaceAll until subscription, so nothing is written unless the returned
     * Completable is subscribed. An exception thrown by replaceAll arrives as onError.
     */
    private fun buildUpdateCompletable(airportsToBeUpdated: List<AirportDb>): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.fromAction({ airportDao.replaceAll(airportsToBeUpdated) })
}
