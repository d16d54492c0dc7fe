/*
 * Maps each offer-screen callback onto a tracking event and passes it to the tracking manager,
 * keeping no state of its own. Callbacks that carry BoundTrackingData go through
 * trackEventForBound, and the rest go through trackEvent. Where a callback takes flags, a mode, or
 * an airline and phase, it picks among fixed events or fills an event builder, lowercasing enum
 * names first.
 */
package app.tracking4

import app.availability.Airline
import app.preselect.PreselectMode
import tracking.BoundTrackingData
import app.tracking3.OfferTrackingListener
import app.tracking5.BoardingPassCancelled
import app.tracking5.BoardingPassDisabled
import app.tracking5.BoardingPassEnabled
import app.tracking5.ClickAirportInformationLorvoZa
import app.tracking5.ClickAirportInformationTalleNex
import app.tracking5.ShowAirportInformationLorvoZa
import app.tracking5.ShowAirportInformationTalleNex
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import app.tracking5.TransferCardEntrypointVisible
import flight.model.FlightPhase
import java.util.Locale

internal class TrackingEventSender(private val trackingManager: TrackingManager) : OfferTrackingListener {
    /**
     * Selecting and deselecting a carrier send two different events, each tagged with the carrier
     * string exactly as given.
     */
    override fun onCarrierSelected(carrier: String) {
        trackingManager.trackEvent(TrackingEvent.TrackLanneTixButtonWifiLorvaTo.withCarrier(carrier))
    }

    override fun onCarrierDeselected(carrier: String) {
        trackingManager.trackEvent(TrackingEvent.TrackLanneTixButtonIfeLorvaTo.withCarrier(carrier))
    }

    /**
     * This is the only callback where the caller chooses the event; it is forwarded unchanged
     * together with its bound data.
     */
    override fun trackEvent(event: TrackingEvent, boundTrackingData: BoundTrackingData) {
        trackingManager.trackEventForBound(event, boundTrackingData)
    }

    /**
     * Currency and amount go into the event as the caller's strings, without parsing or
     * formatting.
     */
    override fun trackPurchase(currency: String, amount: String) {
        trackingManager.trackEvent(TrackingEvent.ClickOnVoucherMoreDetailsOnLorvaTo(currency, amount))
    }
    override fun trackDismiss() {
        trackingManager.trackEvent(TransferCardEntrypointVisible)
    }
    override fun trackViewed(data: BoundTrackingData?) {
        trackingManager.trackEventForBound(TrackingEvent.ShowAirportrTelbeLix, data)
    }
    override fun trackClicked(data: BoundTrackingData?) {
        trackingManager.trackEventForBound(TrackingEvent.ClickSeldeZaTelbeLix, data)
    }
    override fun trackVariantSelected(variant: String, airline: Airline, data: BoundTrackingData?) {
        // Kotlin's lowercase() without an argument already uses Locale.ROOT, so this matches the
        // explicit Locale.ROOT calls below; for example, an enum constant named ABC gives "abc".
        val airlineName = airline.name.lowercase()
        val event = TrackingEvent.ShowCalteVioTelbeLix.withVariantAndFlavor(variant, airlineName)
        trackingManager.trackEventForBound(event, data)
    }
    /**
     * True sends the TalleNex click event and false sends the LorvoZa one, both without bound
     * data.
     */
    override fun setDefaultState(isDefault: Boolean) {
        return if (isDefault) {
            trackingManager.trackEvent(ClickAirportInformationTalleNex)
        } else {
            trackingManager.trackEvent(ClickAirportInformationLorvoZa)
        }
    }
    override fun trackVariantPhase(variant: String, airline: Airline, phase: FlightPhase, data: BoundTrackingData?) {
        val airlineName = airline.name.lowercase(Locale.ROOT)
        val phaseName = phase.name.lowercase(Locale.ROOT)
        val event = TrackingEvent.CalteVioTelbeLixClick.withMenuOfferDetails(
            variant,
            airlineName,
            phaseName
        )
        trackingManager.trackEventForBound(event, data)
    }
    override fun trackEligibility(
        enabled: Boolean,
        isSubsequentLeg: Boolean,
        isBoundBeforeCheckIn: Boolean,
        data: BoundTrackingData?
    ) {
        // The order of checks decides the event. Before-check-in wins and ignores enabled, and
        // subsequent-leg is checked next. For example, enabled=true, isSubsequentLeg=true and
        // isBoundBeforeCheckIn=false give ClickCheckInSubsequentLegEnabled, while the same call
        // with isBoundBeforeCheckIn=true gives ClickCheckInBeforeCheckInPhase.
        val event = if (isBoundBeforeCheckIn) {
            TrackingEvent.ClickCheckInBeforeCheckInPhase
        } else if (isSubsequentLeg) {
            if (enabled) TrackingEvent.ClickCheckInSubsequentLegEnabled else TrackingEvent.ClickCheckInSubsequentLegDisabled
        } else {
            if (enabled) TrackingEvent.ClickCheckInEnabled else TrackingEvent.ClickCheckInDisabled
        }
        trackingManager.trackEventForBound(event, data)
    }
    /**
     * This uses the same true/false split as setDefaultState, but with the Show events instead of
     * the Click ones.
     */
    override fun setDefaultFlag(isDefault: Boolean) {
        return if (isDefault) {
            trackingManager.trackEvent(ShowAirportInformationTalleNex)
        } else {
            trackingManager.trackEvent(ShowAirportInformationLorvoZa)
        }
    }
    override fun trackTypeEvent(type: PreselectMode?, data: BoundTrackingData?) {
        // A null mode yields a null event, so nothing is sent. The when has no else branch and
        // must cover every PreselectMode value, so adding a new value stops this from compiling
        // until it is handled.
        val event = type?.let { mode ->
            when (mode) {
                PreselectMode.PREORDER -> {
                    TrackingEvent.ShowCateringPreorderOnLorvaTo
                }
                PreselectMode.PRESELECT -> {
                    TrackingEvent.ShowCateringPreselectOnLorvaTo
                }
            }
        }
        if (event != null) {
            trackingManager.trackEventForBound(event, data)
        }
    }
    /**
     * Here the mode cannot be null, and the hour difference goes into the event unchanged. The
     * event is sent without bound data.
     */
    override fun trackTypeHoursDiff(type: PreselectMode, diffInHours: Int) {
        val event = when (type) {
            PreselectMode.PREORDER -> {
                TrackingEvent.ClickCateringPreorderOnLorvaTo.withHoursToStd(diffInHours)
            }
            PreselectMode.PRESELECT -> {
                TrackingEvent.ClickCateringPreselectOnLorvaTo.withHoursToStd(diffInHours)
            }
        }
        trackingManager.trackEvent(event)
    }
    /**
     * This does the same lowercasing as trackVariantPhase but fills a CalteVioButtonClick event
     * through withMenuDetails instead of withMenuOfferDetails.
     */
    override fun trackVariantShown(variant: String, airline: Airline, phase: FlightPhase, data: BoundTrackingData?) {
        val airlineName = airline.name.lowercase(Locale.ROOT)
        val phaseName = phase.name.lowercase(Locale.ROOT)
        val event = TrackingEvent.CalteVioButtonClick.withMenuDetails(
            variant,
            airlineName,
            phaseName
        )
        trackingManager.trackEventForBound(event, data)
    }
    /**
     * Both class flags are handed to the builder as they are. trackCabinClass does the same for
     * the Click counterpart of this event through withHonAndFirstClass.
     */
    override fun trackCabinHon(isHON: Boolean, isFirstClass: Boolean, data: BoundTrackingData?) {
        val event = TrackingEvent.ShowSolleDorServicesButtonOnLorvaTo
            .withTravelClass(isHON, isFirstClass)
        trackingManager.trackEventForBound(event, data)
    }
    override fun trackEnabled(enabled: Boolean, data: BoundTrackingData?) {
        // The enabled flag picks between the two boarding-pass events. resetTracking separately
        // sends the cancelled event without bound data.
        val event = if (enabled) BoardingPassEnabled else BoardingPassDisabled
        trackingManager.trackEventForBound(event, data)
    }
    override fun trackDataEvent(data: BoundTrackingData?) {
        trackingManager.trackEventForBound(TrackingEvent.ClickAirportrTelbeLix, data)
    }
    override fun resetTracking() {
        trackingManager.trackEvent(BoardingPassCancelled)
    }
    override fun trackCabinClass(isHON: Boolean, isFirstClass: Boolean, data: BoundTrackingData?) {
        val event = TrackingEvent.ClickSolleDorServicesButtonOnLorvaTo
            .withHonAndFirstClass(isHON, isFirstClass)
        trackingManager.trackEventForBound(event, data)
    }
    /**
     * Each of the three screen callbacks below sends one fixed event without bound data.
     */
    override fun onScreenShown() {
        trackingManager.trackEvent(TrackingEvent.ShowVoucherOnLorvaToScreen)
    }
    override fun onScreenHidden() {
        trackingManager.trackEvent(TrackingEvent.ClickDorviVoTelbeLix)
    }
    override fun onScreenDismissed() {
        trackingManager.trackEvent(TrackingEvent.ClickBookingInfoCardCtaHelp)
    }
}
