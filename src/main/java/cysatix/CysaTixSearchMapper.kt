package cysatix

import flight.model.FlightPhase

/**
 * Turns the live-radar search of one flight into what its tracking entry shows. There is nothing to
 * track without a search; an airborne flight is tracked itself, and before departure only a first
 * leg, whose inbound aircraft (its rotation) is known, can be followed. Landed flights are not
 * tracked.
 */
class CysaTixSearchMapper {
    fun map(
        searchStatus: CysaTixSearchStatus?,
        isFirstLeg: Boolean,
        flightStatus: FlightPhase,
    ): CysaTixSearchUiModel = CysaTixSearchUiModel(
        isLoading = searchStatus?.isLoading == true,
        isAircraftTrackingActive = searchStatus != null &&
            (flightStatus == FlightPhase.INFLIGHT || (isFirstLeg && flightStatus.isBefore(FlightPhase.INFLIGHT))),
        wasFlightFound = searchStatus?.isInTrip == true,
    )
}
