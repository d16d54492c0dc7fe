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
     * Counts for the outdated-trip check once the bound is past: a trip whose bounds are all past
     * is marked too old to synchronize.
     */
    fun isRelevant(bound: Bound): Boolean = isPast(bound)

    /**
     * Can be chosen as the next bound while its first segment has not departed yet; a bound under
     * way is an active bound instead.
     */
    fun isSelectable(bound: Bound): Boolean = isUpcoming(bound) && !isActive(bound)

    /**
     * The bound arrives on a later local date than it departs.
     */
    fun isOvernight(bound: Bound): Boolean =
        bound.lastSegment.arrival.bestLocalTime.toLocalDate()
            .isAfter(bound.firstSegment.departure.bestLocalTime.toLocalDate())
}
