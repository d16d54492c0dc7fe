/*
 * Contract for filtering upcoming or active bounds and choosing the next one, or null.
 */
package app.flight.bounds

import app.booking3.Bound

interface BoundSelector {
    fun filterUpcomingBounds(allBounds: List<Bound>): List<Bound>
    fun selectNextBound(upcomingBounds: List<Bound>): Bound?
    fun filterActiveBounds(allBounds: List<Bound>): List<Bound>
}
