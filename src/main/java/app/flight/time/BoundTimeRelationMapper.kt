package app.flight.time

import app.booking3.Bound
import app.datetime.CurrentDateTime

/**
 * Places a bound in time against now: from the best departure time of its first segment to the
 * best arrival time of its last. Every check needs a bound with at least one flight booking.
 */
class BoundTimeRelationMapper(
    private val currentDateTime: CurrentDateTime,
) {

    /**
     * Past once the last segment has arrived.
     */
    fun isPast(bound: Bound): Boolean =
        bound.lastSegment.arrival.getBestTime().isBefore(currentDateTime.getNow)

    fun isUpcoming(bound: Bound): Boolean = !isPast(bound)

    /**
     * Under way: the first segment has departed and the last has not arrived yet.
     */
    fun isActive(bound: Bound): Boolean {
        val now = currentDateTime.getNow
        return !bound.firstSegment.departure.getBestTime().isAfter(now) &&
            !bound.lastSegment.arrival.getBestTime().isBefore(now)
    }

    /**
     * The bound arrives on a later local date than it departs.
     */
    fun isOvernight(bound: Bound): Boolean =
        bound.lastSegment.arrival.bestLocalTime.toLocalDate()
            .isAfter(bound.firstSegment.departure.bestLocalTime.toLocalDate())
}
