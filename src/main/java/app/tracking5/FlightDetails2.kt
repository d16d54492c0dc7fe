/*
 * Singleton show event for the aircraft tracking button on flight details;
 * setTrackingButtonVisible picks the label ending "visible" when wasFound is true and "disclaimer"
 * otherwise.
 */
package app.tracking5

/**
 *  Aircraft tracking button visibility in flight details page.
 */
internal data object FlightDetails2 : TrackingEvent(
    title = "show aircraft tracking button",
    category = "flight details",
    action = "show"
) {
    override fun toString() = "FlightDetails"
    fun setTrackingButtonVisible(wasFound: Boolean): FlightDetails2 {
        label = if (wasFound) {
            "display aircraft tracking button visible"
        } else {
            "display aircraft tracking button disclaimer"
        }
        return this@FlightDetails2
    }
}
