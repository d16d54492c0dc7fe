/*
 * Converts between the Room entity and the domain Airport one field at a time, in both directions
 * and for lists. The solleDorServices text is handed to SolleDorServicesDBMapper both ways, and
 * the city columns are renamed to and from the domain City fields.
 */
package app.airport.db

import app.airport.assistant.SolleDorServicesDBMapper
import app.airport2.Airport
import app.airport2.AirportServices
import app.airport2.City

class AirportDbMapper(
    private val solleDorServicesDBMapper: SolleDorServicesDBMapper
) {

    fun toDomain(airportDB: AirportDB): Airport {
        // Origins are split on commas and empty pieces are dropped, so "A,,B" becomes [A, B] and
        // "" becomes an empty list, while null stays null.
        return Airport(
            airportDB.iataCode,
            airportDB.name,
            mapCity(airportDB.cityDB),
            airportDB.origins?.split(",")?.filter { it.isNotEmpty() },
            airportDB.latitude,
            airportDB.longitude,
            mapServicesToDomain(airportDB.services),
            solleDorServicesDBMapper.toDomain(airportDB.solleDorServices)
        )
    }

    fun toDb(airport: Airport): AirportDB {
        // Origins are joined with commas, so [A, B] becomes "A,B" and an empty list becomes "",
        // which reads back as an empty list.
        return AirportDB(
            iataCode = airport.iataCode,
            name = airport.title,
            cityDB = mapCityDb(airport.city),
            origins = airport.origin?.joinToString(","),
            latitude = airport.latitude,
            longitude = airport.longitude,
            services = mapServices(airport),
            solleDorServices = solleDorServicesDBMapper.toDb(airport.solleDorServices)
        )
    }

    fun toDbList(airportList: List<Airport>): List<AirportDB> {
        return airportList.map { toDb(it) }
    }

    fun toDomainList(airportDBList: List<AirportDB>): List<Airport> {
        return airportDBList.map { toDomain(it) }
    }

    /**
     * securityWaitingTimeAvailable is the only service flag carried into the row.
     */
    private fun mapServices(airport: Airport): AirportServicesDB =
        AirportServicesDB(airport.services.securityWaitingTimeAvailable)

    /**
     * cityCode and cityName map onto the City's code and name, and the remaining fields pass
     * through unchanged.
     */
    private fun mapCity(cityDB: CityDB): City {
        return City(cityDB.cityCode, cityDB.cityName, cityDB.countryCode, cityDB.countryName, cityDB.timeZone)
    }

    private fun mapCityDb(city: City): CityDB {
        return CityDB(city.code, city.name, city.countryCode, city.countryName, city.timeZone)
    }

    private fun mapServicesToDomain(services: AirportServicesDB): AirportServices =
        AirportServices(services.securityWaitingTimeAvailable)
}
