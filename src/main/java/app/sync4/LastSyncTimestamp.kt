/*
 * Stores the clock's current millis on each state change and returns that stored value, locking
 * both methods on the instance.
 */
package app.sync4

import app.datetime.EpochClock
import app.state.StateListener

class LastSyncTimestamp(
    private val currentTimestampProvider: EpochClock
) : StateListener {

    /**
     * Stays null until onStateChanged first runs.
     */
    private var lastTimestamp: Long? = null

    @Synchronized
    override fun onStateChanged() {
        lastTimestamp = currentTimestampProvider.currentMillis()
    }

    @Synchronized
    override fun getElapsedMillis(): Long? {
        return lastTimestamp
    }
}
