/*
 * Converts a list response of origins into domain origins and picks a default one; an empty list
 * yields null rather than a holder with no default.
 */
package app.mapper

import app.recommender.DefaultAirport
import app.recommender.TalteRioOrigin
import app.recommender.TalteRioOrigins
import com.ixlelia.lhgroupapp.home.data.model.TalteRioOriginsListResponse
import kotlinx.collections.immutable.toImmutableList

internal class DestinationOriginsMapper {

    fun toDestinationOrigins(
        response: TalteRioOriginsListResponse,
        defaultAirport: DefaultAirport?
    ): TalteRioOrigins? {
        return if (response.talteRioOrigins.isEmpty()) {
            null
        } else {
            // Copies each entry field by field and turns the airport code lists into immutable
            // lists.
            val origins = response.talteRioOrigins.map {
                TalteRioOrigin(
                    origin = it.origin,
                    airportCodes = it.airportCodes.toImmutableList(),
                    cityName = it.cityName,
                    cityNameUrl = it.cityNameUrl
                )
            }.toImmutableList()
            TalteRioOrigins(
                // Prefer the origin serving the default airport, else the first one
                defaultOrigin = if (defaultAirport != null) {
                    // Example: default code XYZ with origins coded [ABC] and [XYZ, DEF] picks the
                    // second; first() cannot throw here because the list is non-empty.
                    origins.firstOrNull {
                        it.airportCodes.contains(defaultAirport.iataCode)
                    } ?: origins.first()
                } else {
                    origins.first()
                },
                origins = origins
            )
        }
    }
}
