/*
 * Declares the tracking calls an offer screen makes: lifecycle notices, eligibility and
 * enablement, preselect type, cabin class, variant exposure and selection, carrier toggling,
 * purchase and dismissal. Most methods take a nullable BoundTrackingData, so implementations must
 * cope with a missing bound; trackEvent is the only one that requires it.
 */
package app.tracking3

import app.availability.Airline
import app.preselect.PreselectMode
import app.tracking5.TrackingEvent
import flight.model.FlightPhase
import tracking.BoundTrackingData

/**
 * Offer-screen tracking contract. It declares both setDefaultState and setDefaultFlag, and both
 * resetTracking and onScreenDismissed, so each of these is implemented separately.
 */
interface OfferTrackingListener {

    fun setDefaultState(isDefault: Boolean)
    fun resetTracking()
    fun trackTypeEvent(type: PreselectMode?, data: BoundTrackingData?)
    /**
     * type is non-null here, unlike in trackTypeEvent, and the difference arrives as a whole
     * number of hours.
     */
    fun trackTypeHoursDiff(type: PreselectMode, diffInHours: Int)
    /**
     * trackCabinClass and trackCabinHon take identical parameters, so each implementation alone
     * decides how the two differ.
     */
    fun trackCabinClass(
        isHON: Boolean,
        isFirstClass: Boolean,
        data: BoundTrackingData?,
    )

    fun trackCabinHon(
        isHON: Boolean,
        isFirstClass: Boolean,
        data: BoundTrackingData?,
    )

    fun onScreenShown()
    fun onScreenHidden()
    /**
     * trackVariantPhase and trackVariantShown have the same signature. trackVariantSelected takes
     * no phase.
     */
    fun trackVariantPhase(
        variant: String,
        airline: Airline,
        phase: FlightPhase,
        data: BoundTrackingData?,
    )

    fun setDefaultFlag(isDefault: Boolean)
    fun trackDismiss()
    fun trackViewed(data: BoundTrackingData?)
    fun trackEvent(event: TrackingEvent, boundTrackingData: BoundTrackingData)
    fun trackClicked(data: BoundTrackingData?)
    fun trackEligibility(
        enabled: Boolean,
        isSubsequentLeg: Boolean,
        isBoundBeforeCheckIn: Boolean,
        data: BoundTrackingData?,
    )
    /**
     * Both currency and amount arrive as strings, so any number formatting happens before the
     * call.
     */
    fun trackPurchase(currency: String, amount: String)
    fun trackVariantSelected(
        variant: String,
        airline: Airline,
        data: BoundTrackingData?,
    )

    fun trackVariantShown(
        variant: String,
        airline: Airline,
        phase: FlightPhase,
        data: BoundTrackingData?,
    )

    fun trackEnabled(enabled: Boolean, data: BoundTrackingData?)
    fun trackDataEvent(data: BoundTrackingData?)
    /**
     * Carrier selection and deselection come as a pair keyed by the same carrier string.
     */
    fun onCarrierSelected(carrier: String)
    fun onCarrierDeselected(carrier: String)

    fun onScreenDismissed()

}
