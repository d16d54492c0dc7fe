/*
 * Exposes airport reads as RxJava streams plus one suspend check. Each query to the airport,
 * airport-name or country-name store is subscribed on the dbIO scheduler and mapped through a
 * small Function or BiFunction class. Each such class only delegates to AirportDbMapper or
 * AirportTranslationMapper, so the three list mappers behave the same and differ only in name.
 * Name translations come from zipping the airport-name and country-name queries into one
 * AirportTranslations value.
 */
package airport

import app.airport.db.AirportDao
import app.airport.db.AirportDB as AirportDb
import app.airport.db.AirportDbMapper
import app.airport.translation.AirportTranslations
import app.airport2.Airport
import app.dispatch.DispatcherProvider
import airport.names.AirportCountryNameDB
import airport.names.AirportNameDB
import airport.names.AirportNameStore
import airport.names.AirportTranslationMapper
import airport.names.CountryNameStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.functions.Function

// All queries are subscribed on the DB scheduler and mapped to domain models
class AirportRepository(
    private val airportDao: AirportDao,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDbMapper,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    /**
     * Suspends rather than returning a stream, and is true exactly when the DAO does not report
     * itself empty.
     */
    suspend fun hasAirports(): Boolean = !airportDao.isEmpty()

    /**
     * subscribeOn moves the DAO query to dbIO, and the mapping runs on whatever thread the query
     * emits on. Each call creates a new AirportEntityMapper.
     */
    fun getAirportByIataCode(iataCode: String): Single<Airport> {
        return airportDao.getAirportByCode(iataCode)
            .subscribeOn(coreSchedulers.dbIO)
            .map(AirportEntityMapper(airportDBMapper))
    }

    /**
     * A Flowable, so every list the DAO emits for these codes is mapped again into domain
     * airports.
     */
    fun getAirportsByIataCodes(iataCodes: List<String>): Flowable<List<Airport>> {
        return airportDao.getAirportsByCodes(iataCodes)
            .subscribeOn(coreSchedulers.dbIO)
            .map(AirportListMapper(airportDBMapper))
    }

    /**
     * Single.zip waits for one value from each query and combines them. If either query fails, the
     * result fails and the other subscription is disposed.
     */
    fun getAirportNamesWithTranslations(): Single<AirportTranslations> =
        Single.zip(
            airportNameDao.observeAirportNames(),
            airportCountryNameDao.observeCountryNames(),
            AirportNameZipper(airportTranslationsDBMapper)
        ).subscribeOn(coreSchedulers.dbIO)

    /**
     * Maps each list the DAO observes into a fresh domain list; AirportListMapperCached holds no
     * state besides its mapper.
     */
    fun getAllAirports(): Flowable<List<Airport>> =
        airportDao.observeAllAirports()
            .subscribeOn(coreSchedulers.dbIO)
            .map(AirportListMapperCached(airportDBMapper))

    fun getAirportList(): Single<List<Airport>> =
        airportDao.getAirports()
            .subscribeOn(coreSchedulers.dbIO)
            .map(AirportListMapperAll(airportDBMapper))

    class AirportEntityMapper(private val airportDBMapper: AirportDbMapper) : Function<AirportDb, Airport> {
        override fun apply(airport: AirportDb): Airport = airportDBMapper.toDomain(airport)
    }

    class AirportListMapper(private val airportDBMapper: AirportDbMapper) :
        Function<List<AirportDb>, List<Airport>> {
        override fun apply(airportDb: List<AirportDb>): List<Airport> = airportDBMapper.toDomainList(airportDb)
    }

    class AirportListMapperCached(private val airportDBMapper: AirportDbMapper) :
        Function<List<AirportDb>, List<Airport>> {
        override fun apply(airportDb: List<AirportDb>): List<Airport> = airportDBMapper.toDomainList(airportDb)
    }

    class AirportListMapperAll(private val airportDBMapper: AirportDbMapper) :
        Function<List<AirportDb>, List<Airport>> {
        override fun apply(airportDb: List<AirportDb>): List<Airport> = airportDBMapper.toDomainList(airportDb)
    }

    /**
     * t holds the airport names and u the country names, in the order the zip passes its sources.
     */
    class AirportNameZipper(private val airportTranslationsDBMapper: AirportTranslationMapper) :
        BiFunction<List<AirportNameDB>, List<AirportCountryNameDB>, AirportTranslations> {
        override fun apply(t: List<AirportNameDB>, u: List<AirportCountryNameDB>): AirportTranslations {
            return airportTranslationsDBMapper.toTranslationMap(t, u)
        }
    }
}
