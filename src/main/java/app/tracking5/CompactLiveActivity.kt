/*
 * Compact live activity click, printed as "Compact", whose label carries both statuses.
 */
package app.tracking5

data object CompactLiveActivity : TrackingEvent(
    title = "click flight info live activities",
    category = "live activities",
    action = "click",
) {
    /**
     * Overwrites the shared label and returns this object, e.g. ("a", "b") gives "... compact |
     * phase:a | flightstatus:b".
     */
    fun withJourneyAndFlightStatus(journeyStatus: String, flightStatus: String) = apply {
        label = "flight info live activities compact | phase:$journeyStatus | flightstatus:$flightStatus"
    }

    override fun toString() = "Compact"
}
