/*
 * Picks travel bounds by their time relation. Upcoming bounds are sorted earliest departure first,
 * and active ones are sorted latest departure first. The next bound is the first upcoming one that
 * is both selectable and non-empty. Ordering uses the first segment's departure time in
 * milliseconds.
 */
package app.timebounds

import app.booking3.Bound
import app.flight.bounds.BoundSelector
import app.flight.time.BoundTimeRelationMapper

class TimeBoundsSelector(private val timeRelation: BoundTimeRelationMapper) : BoundSelector {
    override fun filterUpcomingBounds(allBounds: List<Bound>): List<Bound> =
        allBounds.filter { timeRelation.isUpcoming(it) }.sortedWith(AscendingTimeComparator())

    /**
     * The first match in the given order wins, so passing in filterUpcomingBounds' result picks
     * the earliest one; with no match, Bound.EMPTY is returned, never null.
     */
    override fun selectNextBound(upcomingBounds: List<Bound>): Bound =
        upcomingBounds.firstOrNull { timeRelation.isSelectable(it) && it.isNotEmpty }
            ?: Bound.EMPTY

    override fun filterActiveBounds(allBounds: List<Bound>): List<Bound> =
        allBounds.filter { timeRelation.isActive(it) }.sortedWith(DescendingTimeComparator())

    private class AscendingTimeComparator : Comparator<Bound> {
        override fun compare(b1: Bound, b2: Bound): Int =
            compareValues(
                b1.firstSegment.departure.dateTime.millis,
                b2.firstSegment.departure.dateTime.millis
            )
    }

    /**
     * Swapping b1 and b2 reverses the ascending order, so later departures come first.
     */
    private class DescendingTimeComparator : Comparator<Bound> {
        override fun compare(b1: Bound, b2: Bound): Int =
            compareValues(
                b2.firstSegment.departure.dateTime.millis,
                b1.firstSegment.departure.dateTime.millis
            )
    }
}
