/*
 * Takes the market default airport nested in the response and keeps only its IATA code and name.
 */
package app.mapper

import app.recommender.DefaultAirport
import com.ixlelia.lhgroupapp.home.data.model.DefaultAirportResponse

internal class DefaultAirportMapper {

    fun toDefaultAirport(response: DefaultAirportResponse): DefaultAirport {
        return DefaultAirport(
            iataCode = response.marketDefaultAirport.iataCode,
            name = response.marketDefaultAirport.name
        )
    }
}
