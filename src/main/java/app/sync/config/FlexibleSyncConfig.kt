/*
 * Holds the flexible sync settings. Two optional minimum intervals in hours apply when there is no
 * upcoming bound, one keyed by profile and one by PNR. A list of time windows before departure
 * gives each window its own sync frequency. The companion DEFAULT gives a complete fallback built
 * only from constants.
 */
package app.sync.config

import com.ixlelia.lhgroupapp.domain.config.flexibleSync.SynchronizationType

data class FlexibleSyncConfig(
    val noUpcomingBoundSyncFrequencyMinProfileHours: Double?,
    val noUpcomingBoundSyncFrequencyMinPNRHours: Double?,
    val synchronisationFrequencies: List<FlexibleSynchronisationFrequency>
) {
    companion object {
        /**
         * The three default background windows cover 8760 down to 0 hours before departure with no
         * gap. They sync every 24 hours down to 24 hours out, then every hour from 24 to 4, then
         * every half hour from 4 to 0. Because isActiveAt is inclusive at both ends, exactly 24 or
         * 4 hours matches two windows, so code that picks one frequency has to handle both
         * matches.
         */
        val DEFAULT = FlexibleSyncConfig(
            noUpcomingBoundSyncFrequencyMinProfileHours = 24.0,
            noUpcomingBoundSyncFrequencyMinPNRHours = 24.0,
            synchronisationFrequencies = listOf(
                FlexibleSynchronisationFrequency(
                    type = SynchronizationType.BACKGROUND,
                    rangeName = "AIRPORT_PHASE",
                    timeToStartBeforeDepartureHours = 4.0,
                    timeToEndBeforeDepartureHours = 0.0,
                    syncFrequencyHours = 0.5
                ),
                FlexibleSynchronisationFrequency(
                    type = SynchronizationType.BACKGROUND,
                    rangeName = "CHECKIN_PHASE",
                    timeToStartBeforeDepartureHours = 24.0,
                    timeToEndBeforeDepartureHours = 4.0,
                    syncFrequencyHours = 1.0
                ),
                FlexibleSynchronisationFrequency(
                    type = SynchronizationType.BACKGROUND,
                    rangeName = "PRE_CHECKIN_PHASE",
                    timeToStartBeforeDepartureHours = 8760.0,
                    timeToEndBeforeDepartureHours = 24.0,
                    syncFrequencyHours = 24.0
                )
            )
        )
    }
}
