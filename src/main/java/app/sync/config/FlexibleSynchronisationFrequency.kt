/*
 * Describes one sync window, given in hours before departure, and the interval at which to sync
 * inside it.
 */
package app.sync.config

import com.ixlelia.lhgroupapp.domain.config.flexibleSync.SynchronizationType

data class FlexibleSynchronisationFrequency (
    val type: SynchronizationType?,
    val rangeName: String,
    val timeToStartBeforeDepartureHours: Double,
    val timeToEndBeforeDepartureHours: Double,
    val syncFrequencyHours: Double
) {
    // Both bounds of the range are inclusive
    fun isActiveAt(hoursUntilDeparture: Int): Boolean {
        // Hours count down toward departure, so the window matches only when start is at least
        // end. With start 4.0 and end 0.0, 2 hours passes, while 5 and -1 fail.
        return timeToStartBeforeDepartureHours >= hoursUntilDeparture &&
                timeToEndBeforeDepartureHours <= hoursUntilDeparture
    }
}
