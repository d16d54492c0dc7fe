package app.tracking3

import app.availability.Airline
import app.preselect.PreselectMode
import app.tracking5.TrackingEvent
import flight.model.FlightPhase
import tracking.BoundTrackingData

/**
 * Offer-screen tracking contract. It declares both setDefaultState and setDefaultFlag, and both
 * resetTracking and resetScreenState, so each of these is implemented separately.
 */
interface OfferTrackingListener {

    fun setDefaultState(isDefault: Boolean)
    fun resetTracking()
    fun trackType(type: PreselectMode, data: BoundTrackingData)
    /**
     * Unlike trackType, this takes an hour difference instead of bound data.
     */
    fun trackTypeHES(type: PreselectMode, diffInHours: Int)
    fun trackCabinClass(
        isHON: Boolean,
        isFirstClass: Boolean,
        data: BoundTrackingData,
    )

    fun trackCabinHON(
        isHON: Boolean,
        isFirstClass: Boolean,
        data: BoundTrackingData,
    )

    fun trackScreenView()
    fun trackScreenViewDefault()
    fun trackUpgradeShown(
        variant: String,
        airline: Airline,
        phase: FlightPhase,
        data: BoundTrackingData,
    )

    fun setDefaultFlag(isDefault: Boolean)
    fun trackDismiss()
    fun trackScreenViewData(data: BoundTrackingData)
    fun trackEvent(event: TrackingEvent, boundTrackingData: BoundTrackingData)
    fun trackClicked(data: BoundTrackingData)
    fun trackEligibility(
        enabled: Boolean,
        isSubsequentLeg: Boolean,
        isBoundBeforeCheckIn: Boolean,
        data: BoundTrackingData,
    )
    /**
     * Currency and amount are both plain strings, so no number formatting happens at this
     * boundary.
     */
    fun trackPurchase(currency: String, amount: String)
    fun trackVariantButtonClicked(
        variant: String,
        airline: Airline,
        data: BoundTrackingData,
    )

    fun trackVariantShown(
        variant: String,
        airline: Airline,
        phase: FlightPhase,
        data: BoundTrackingData?,
    )

    fun trackVariantInPhase(
        variant: String,
        airline: Airline,
        phase: FlightPhase,
        data: BoundTrackingData,
    )

    fun trackEnabledTracking(enabled: Boolean, data: BoundTrackingData)
    fun trackBoundData(data: BoundTrackingData)
    fun onCarrierSelected(carrier: String)
    fun onCarrierDeselected(carrier: String)

    fun resetScreenState()

}
