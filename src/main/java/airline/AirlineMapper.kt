/*
 * Converts airlines field by field, on IATA code and name, between the booking model Airline and
 * the Room row AirlineDB. The list converters map each element through the single-item converters.
 * toAirlinesWithTimestamps pairs the converted list with the server timestamp, in the shape
 * AirlineDao.insertAll takes.
 */
package airline

import app.airline.api.AirlineMapped
import app.booking3.Airline

class AirlineMapper {

    fun toAirline(airlineDB: AirlineDB): Airline {
        return Airline(airlineDB.iataCode, airlineDB.name)
    }
    fun toAirlineDB(airline: Airline): AirlineDB {
        return AirlineDB(airline.iataCode, airline.name)
    }

    fun toAirlineDBList(airlineList: List<Airline>): List<AirlineDB> {
        return airlineList.map { airline ->
            toAirlineDB(airline)
        }
    }

    fun toAirlineList(airlineDBList: List<AirlineDB>): List<Airline> {
        return airlineDBList.map { airlineDB ->
            toAirline(airlineDB)
        }
    }

    fun toAirlinesWithTimestamps(airlineMapped: AirlineMapped): AirlinesWithTimestampsDB {
        return AirlinesWithTimestampsDB(
            serverDataTimestamp = airlineMapped.serverDataTimestamp,
            airlines = toAirlineDBList(airlineMapped.airlines)
        )
    }

}
