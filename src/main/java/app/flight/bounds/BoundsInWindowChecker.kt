/*
 * Answers whether any current bound is in progress or about to depart, as a one-shot Single.
 * Bounds come from GetBoundsInteractor, and each is paired with its phase from BoundPhaseMapper.
 * The pair is then tested against the clock.
 */
package app.flight.bounds

import app.booking3.Bound
import app.datetime.CurrentDateTime
import boundphase.BoundPhase
import app.flight.phase.BoundPhaseMapper
import app.dispatch.DispatcherProvider
import flight.model.FlightPhase
import io.reactivex.rxjava3.core.Single

class BoundsInWindowChecker(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val currentDateTimeProvider: CurrentDateTime,
    private val boundPhaseMapper: BoundPhaseMapper,
    private val schedulers: DispatcherProvider,
) {

    fun hasBoundInWindow(hours: Int): Single<Boolean> {
        // Only the first emitted list is checked, and if the stream completes without one, the
        // empty default yields false. Work is subscribed on the computation scheduler.
        return getBoundsInteractor
            .getBounds()
            .subscribeOn(schedulers.computation)
            .first(emptyList())
            .map { bounds ->
                bounds.mapBoundsToPhases().any { it.isBoundActive(hours) }
            }
    }

    private fun List<Bound>.mapBoundsToPhases(): List<Pair<Bound, BoundPhase>> =
        map { Pair(it, boundPhaseMapper.map(it)) }

    // Active when in progress, or before the flight and departing after (now - hours)
    private fun Pair<Bound, BoundPhase>.isBoundActive(
        hours: Int
    ): Boolean {
        val (bound, phase) = this
        return phase.isInProgressPhase()
                || (phase.isBeforeFlight() && bound.isDepartingWithinHours(hours))
    }

    /**
     * True for any departure later than now minus hours. With hours 3 and now 12:00, a 09:30 or a
     * next-day departure passes, while 08:00 fails.
     */
    private fun Bound.isDepartingWithinHours(hours: Int) =
        firstSegment.departure.getBestTime().isAfter(currentDateTimeProvider.getNow.minusHours(hours))

    private fun BoundPhase.isBeforeFlight() = phase == FlightPhase.BEFORE_FLIGHT

    private fun BoundPhase.isInProgressPhase(): Boolean =
        when (phase) {
            FlightPhase.BAGGAGE_DROP,
            FlightPhase.TRANSFER,
            FlightPhase.BOARDING,
            FlightPhase.CHECKIN,
            FlightPhase.INFLIGHT,
            FlightPhase.LANDED,
            FlightPhase.WELCOME -> true

            FlightPhase.BEFORE_FLIGHT,
            FlightPhase.PAST -> false
        }
}
