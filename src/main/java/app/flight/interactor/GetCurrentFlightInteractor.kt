/*
 * Turns the stream of current bounds into a stream of the flight that each bound's phase points
 * at. Null bounds are dropped, so nothing is emitted until a bound exists.
 */
package app.flight.interactor

import app.booking3.Flight
import app.flight.bounds.GetCurrentBoundInteractor
import app.flight.phase.BoundPhaseMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetCurrentFlightInteractor(
    private val boundPhaseMapper: BoundPhaseMapper,
    private val getCurrentBoundInteractor: GetCurrentBoundInteractor
) {


    operator fun invoke(): Flow<Flight> {
        return getCurrentBoundInteractor().filterNotNull()
            .map {
                // The phase index picks the booking within the bound, so it must lie inside
                // flightBookings.
                it.flightBookings[boundPhaseMapper.map(it).index].flight
            }
    }
}
