/*
 * Picks one bound from a list by folding it pairwise. Bounds whose time spans do not overlap are
 * compared by first departure, and overlapping ones are compared by check-in status first.
 */
package app.flight.bounds

import app.booking3.Bound
import app.booking3.FlightBooking.CheckInStatus

class EarliestBoundSelector {
    /**
     * Returns null for an empty list and the sole bound for a one-element list. Each step compares
     * the winner so far with the next bound.
     */
    fun findEarliestBound(upcomingBounds: List<Bound>): Bound? {
        return upcomingBounds.reduceOrNull { current, next ->
            if (!current.overlapsWith(next)) {
                current.pickEarlierBound(next)
            } else {
                current.pickBoundWithStatus(next)
            }
        }
    }

    // For overlapping bounds, prefer the one that has a check-in status
    private fun Bound.pickBoundWithStatus(next: Bound): Bound {
        val currentHasStatus = flightBookings.any { it.checkInStatus() != CheckInStatus.NONE }
        val nextHasStatus = next.flightBookings.any { it.checkInStatus() != CheckInStatus.NONE }
        return when {
            currentHasStatus && !nextHasStatus -> this
            nextHasStatus && !currentHasStatus -> next
            else -> this.pickEarlierBound(next)
        }
    }

    private fun Bound.pickEarlierBound(next: Bound): Bound {
        return if (this.startsNoLaterThan(next)) this else next
    }

    /**
     * Closed-interval test on best times, so a bound arriving exactly when the other departs
     * counts as overlapping.
     */
    private fun Bound.overlapsWith(next: Bound) =
        firstSegment.departure.getBestTime() <= next.lastSegment.arrival.getBestTime() &&
                next.firstSegment.departure.getBestTime() <= lastSegment.arrival.getBestTime()

    /**
     * On equal departures the current bound wins.
     */
    private fun Bound.startsNoLaterThan(next: Bound) =
        firstSegment.departure.getBestTime() <= next.firstSegment.departure.getBestTime()
}
