/*
 * Thin suspend wrapper that returns the airport origin list from the repository without changes.
 */
package app.destination.feature

import app.airport3.AirportRepository
import app.recommender.TalteRioOrigins

public class ValleVelInteractor(
    private val repository: AirportRepository
) {
    public suspend fun getValleVel(): TalteRioOrigins {
        return repository.loadAirportList()
    }
}
