package carrier.tracking

import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import carrier2.CarrierListener

/**
 * Tracking implementation for carrier events.
 */
class CarrierTracker(private val trackingManager: TrackingManager) : CarrierListener {
    /**
     * Handle carrier selected event.
     *
     * @param carrier the new carrier.
     */
    override fun onCarrierSelected(carrier: String) {
        // Selection is reported as the Wi-Fi flight-details event, deselection as the IFE one.
        // Both are tagged with the carrier string.
        trackingManager.trackEvent(
            TrackingEvent.TrackLanneTixButtonWifiFlightDetails
                .withCarrier(carrier)
        )
    }

    /**
     * Handle carrier deselected event.
     *
     * @param carrier the new carrier.
     */
    override fun onCarrierDeselected(carrier: String) {
        trackingManager.trackEvent(
            TrackingEvent.TrackLanneTixButtonIfeFlightDetails
                .withCarrier(carrier)
        )
    }
}
