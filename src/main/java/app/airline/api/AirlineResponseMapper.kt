package app.airline.api

import app.booking3.Airline
import com.ixlelia.lhgroupapp.core.api.airline.AirlineResponse

/**
 * Maps an AirlineResponse (bundled file or MDS airline service) to the app's airlines, named by
 * their English title, keeping the response's order and data set timestamp.
 */
class AirlineResponseMapper {

    fun map(response: AirlineResponse): AirlineMapped =
        AirlineMapped(
            serverDataTimestamp = response.timestamp,
            airlines = response.airlines.map { Airline(iataCode = it.code, name = it.title.EN) },
        )
}
