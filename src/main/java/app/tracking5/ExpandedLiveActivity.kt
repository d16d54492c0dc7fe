package app.tracking5

data object ExpandedLiveActivity : TrackingEvent(
    eventTitle = "click flight info live activities",
    eventInfo1 = "live activities",
    eventInfo2 = "click",
) {
    /**
     * Same format as CompactLiveActivity but with "expanded"; the label stays on this shared
     * object.
     */
    fun withJourneyAndFlightStatus(journeyStatus: String, flightStatus: String) = apply {
        label = "flight info live activities expanded | phase:$journeyStatus | flightstatus:$flightStatus"
    }

    override fun toString() = "Expanded"
}
