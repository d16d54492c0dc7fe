/*
 * Produces a single-entry map summarising bounds. It pairs each bound from the first stream
 * emission with its mapped phase, orders the pairs by departure time, and joins "PNR - phase"
 * labels.
 */
package app.support2

import app.flight.phase.BoundPhaseMapper
import app.booking3.Bound
import app.flight.bounds.GetBoundsInteractor
import boundphase.BoundPhase
import flight.model.FlightPhase

class BoundsSummaryFormatter(
        private val boundsInteractor: GetBoundsInteractor,
        private val boundPhaseMapper: BoundPhaseMapper
) {
    private fun formatPhase(flightPhase: FlightPhase) = when (flightPhase) {
        FlightPhase.BEFORE_FLIGHT -> "Before the flight"
        FlightPhase.WELCOME -> "Welcome"
        FlightPhase.CHECKIN -> "Check In"
        FlightPhase.BAGGAGE_DROP -> "Baggage Drop"
        FlightPhase.TRANSFER -> "Transfer"
        FlightPhase.BOARDING -> "Boarding"
        FlightPhase.INFLIGHT -> "Inflight"
        FlightPhase.LANDED -> "Landed"
        FlightPhase.PAST -> "Past"
    }

    private fun formatBoundLabel(boundPhasePair: Pair<Bound, BoundPhase>): String {
        val (bound, boundPhase) = boundPhasePair
        return "${bound.tripPnr} - ${formatPhase(boundPhase.phase)}"
    }

    fun getBoundsSummary(): Map<String, String> {
        val bounds = boundsInteractor.getBounds()
                .onErrorReturn {
                    emptyList()
                }
                .blockingFirst(emptyList())
        val boundPhaseList = bounds.map { bound -> Pair(bound, boundPhaseMapper.map(bound)) }
        val boundsSummary = boundPhaseList
                .sortedBy { (bound, boundPhase) -> bound.getSegment(boundPhase.index).departure.time }
                .joinToString(", ") { formatBoundLabel(it) }
        // With no bounds the value is an empty string, and otherwise it looks like "ABC123 -
        // Boarding, DEF456 - Past".
        return mapOf("bounds" to boundsSummary)
    }
}
