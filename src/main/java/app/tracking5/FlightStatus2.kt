/*
 * Singleton show event for the aircraft tracking button on flight status; setTrackingButtonVisible
 * picks the label ending "visible" when wasFound is true and "disclaimer" otherwise.
 */
package app.tracking5

/**
 *  Aircraft tracking button visibility in flight status page.
 */
internal data object FlightStatus2 : TrackingEvent(
    title = "show aircraft tracking button",
    category = "flight status",
    action = "show"
) {
    override fun toString() = "FlightStatus"
    fun setTrackingButtonVisible(wasFound: Boolean): FlightStatus2 {
        label = if (wasFound) {
            "display aircraft tracking button visible"
        } else {
            "display aircraft tracking button disclaimer"
        }
        return this@FlightStatus2
    }
}
