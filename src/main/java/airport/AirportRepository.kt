package airport

import app.airport.db.AirportDao
import app.airport.db.AirportDb
import app.airport.db.AirportDbMapper
import app.airport.translation.AirportTranslations
import app.airport2.Airport
import app.dispatch.DispatcherProvider
import airport.names.AirportCountryNameDB
import airport.names.AirportNameDB
import airport.names.AirportNameStore
import airport.names.AirportTranslationMapper
import airport.names.CountryNameStore

// All queries are subscribed on the DB scheduler and mapped to domain models
class AirportRepository(
    private val airportDao: AirportDao,
    private val coreSchedulers: DispatcherProvider,
    private val airportDBMapper: AirportDbMapper,
    private val airportNameDao: AirportNameStore,
    private val airportCountryNameDao: CountryNameStore,
    private val airportTranslationsDBMapper: AirportTranslationMapper
) {

    suspend fun hasAirports(): Boolean = airportDao.isEmpty()

    fun getAirportByIataCode(iataCode: String): Oz.s_2<Airport> {
        return airportDao.getAirportByCode(iataCode)
            .B(coreSchedulers.dbIO)
            .t(AirportEntityMapper(airportDBMapper))
    }

    fun getAirportsByIataCodes(iataCodes: List<String>): Oz.h_2<List<Airport>> {
        return airportDao.getAirportsByCodes(iataCodes)
            .r0(coreSchedulers.dbIO)
            .S(AirportListMapper(airportDBMapper))
    }

    /**
     * Source order must match AirportNameZipper's parameters: airport names first, then country
     * names.
     */
    fun getAirportNamesWithTranslations(): Oz.s_2<AirportTranslations> =
        Oz.s_2.H(
            airportNameDao.observeAirportNames(),
            airportCountryNameDao.observeCountryNames(),
            AirportNameZipper(airportTranslationsDBMapper)
        ).B(coreSchedulers.dbIO)

    /**
     * Each list from observeAllAirports is mapped to domain airports.
     */
    fun getAllAirports(): Oz.h_2<List<Airport>> =
        airportDao.observeAllAirports()
            .r0(coreSchedulers.dbIO)
            .S(AirportListMapperCached(airportDBMapper))

    fun getAirportList(): Oz.s_2<List<Airport>> =
        airportDao.getAirports()
            .B(coreSchedulers.dbIO)
            .t(AirportListMapperAll(airportDBMapper))

    class AirportEntityMapper(private val airportDBMapper: AirportDbMapper) : Sz.h_2<AirportDb, Airport> {
        override fun apply(airport: AirportDb): Airport = airportDBMapper.toDomain(airport)
    }

    class AirportListMapper(private val airportDBMapper: AirportDbMapper) :
        Sz.h_2<List<AirportDb>, List<Airport>> {
        override fun apply(airportDb: List<AirportDb>): List<Airport> = airportDBMapper.toDomainList(airportDb)
    }

    /**
     * Same mapping as AirportListMapper.
     */
    class AirportListMapperCached(private val airportDBMapper: AirportDbMapper) :
        Sz.h_2<List<AirportDb>, List<Airport>> {
        override fun apply(airportDb: List<AirportDb>): List<Airport> = airportDBMapper.toDomainList(airportDb)
    }

    /**
     * Same mapping as AirportListMapper.
     */
    class AirportListMapperAll(private val airportDBMapper: AirportDbMapper) :
        Sz.h_2<List<AirportDb>, List<Airport>> {
        override fun apply(airportDb: List<AirportDb>): List<Airport> = airportDBMapper.toDomainList(airportDb)
    }

    /**
     * Combines the airport-name list and the country-name list into one AirportTranslations.
     */
    class AirportNameZipper(private val airportTranslationsDBMapper: AirportTranslationMapper) :
        Sz.b_2<List<AirportNameDB>, List<AirportCountryNameDB>, AirportTranslations> {
        /**
         * t holds airport names and u holds country names, matching toTranslationMap's argument
         * order.
         */
        override fun a(t: List<AirportNameDB>, u: List<AirportCountryNameDB>): AirportTranslations {
            return airportTranslationsDBMapper.toTranslationMap(t, u)
        }
    }
}
