/*
 * Maps each current flight to whether its aircraft is wide-body. It checks the aircraft model code
 * against a fixed list, and a flight without an aircraft gives false.
 */
package app.flight.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class IsCurrentFlightIKontInteractor(private val getFlightInteractor: GetCurrentFlightInteractor) {

    operator fun invoke(): Flow<Boolean> {
        return getFlightInteractor()
            .map { flight ->
                val aircraft = flight.aircraft
                aircraft != null && wideBodyAircraftCodes.contains(aircraft.modelCode)
            }
    }

    companion object IsCurrentFlightInteractorCompanion {
        /**
         * Matching is an exact, case-sensitive comparison with these strings; any code not listed
         * gives false.
         */
        private val wideBodyAircraftCodes = listOf(
            "74H",
            "747",
            "388",
            "350",
            "333",
            "77W",
            "343",
            "763",
            "767",
            "346",
            "359",
            "789",
            "787"
        )
    }
}
