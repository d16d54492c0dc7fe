/*
 * Suspending airport lookups: search one IATA code with a request model, or load the origin list.
 */
package app.airport3

import app.recommender.TalteRio
import app.recommender.TalteRioOrigins
import app.recommender.TalteRioRequest

interface AirportRepository {

    suspend fun searchAirport(iataCode: String, requestModel: TalteRioRequest): TalteRio

    suspend fun loadAirportList(): TalteRioOrigins
}
