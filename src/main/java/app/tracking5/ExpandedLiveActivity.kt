/*
 * Expanded live activity click, printed as "Expanded"; withJourneyAndFlightStatus overwrites this
 * singleton's label with both statuses and returns it.
 */
package app.tracking5

data object ExpandedLiveActivity : TrackingEvent(
    title = "click flight info live activities",
    category = "live activities",
    action = "click",
) {
    fun withJourneyAndFlightStatus(journeyStatus: String, flightStatus: String) = apply {
        label = "flight info live activities expanded | phase:$journeyStatus | flightstatus:$flightStatus"
    }

    override fun toString() = "Expanded"
}
