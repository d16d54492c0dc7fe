/*
 * One suspending call that takes a Flow of Bound lists and a hard-trigger flag.
 */
package trigger

import app.booking3.Bound

import kotlinx.coroutines.flow.Flow

interface UpcomingBoundsTrigger {
    suspend fun trigger(
        upcomingBounds: Flow<List<Bound>>,
        isHardTrigger: Boolean
    )
}
