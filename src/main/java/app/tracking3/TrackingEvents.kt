/*
 * Sends analytics for notification clicks, live activity views and lorva-to cards by turning each
 * call into one TrackingManager request. Calls take four shapes: a bare event, an event with a
 * single decisionId parameter, an event tied to a BoundTrackingData, and a screen view whose
 * parameters merge bound data with extra entries. The class keeps no state of its own, so its
 * methods can be called in any order.
 */
package app.tracking3

import app.tracking5.CompactLiveActivity
import app.tracking5.ExpandedLiveActivity
import app.tracking5.ScreenRoute
import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager
import tracking.BoundTrackingData

/**
 * trackingManager is the only dependency. Every method hands its arguments to it without checking
 * them.
 */
class TrackingEvents(
    private val trackingManager: TrackingManager,
) {

    /**
     * decisionId goes in a one-entry map under the key "decisionId". Every Pma notification method
     * uses this same key, so renaming it in one place would make that event's parameters differ
     * from the rest.
     */
    fun trackClickPmaLannetixTeaserNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaLannetixTeaserNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaLoungePassNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaLoungePassNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaLuggageTransportationNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaLuggageTransportationNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaRensaLixNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaRensaLixNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaPreferredZoneSeatNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaPreferredZoneSeatNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    /**
     * This records a screen, not an event. cardType is the ScreenRoute that names the screen.
     */
    fun trackLorvaToCard(
        cardType: ScreenRoute.LorvaToCard,
        boundTrackingData: BoundTrackingData,
        additionalParams: Map<String, String>,
    ) {
        // Map plus keeps entries from both maps, and additionalParams wins on a shared key. For
        // example, if the bound parameters hold "a" to "1" and additionalParams holds "a" to "2",
        // the screen gets "a" to "2".
        trackingManager.trackScreenWithParameters(
            cardType,
            trackingManager.boundTrackingParameters(boundTrackingData) + additionalParams
        )
    }


    /**
     * Bare events like this one carry no parameters and no bound data.
     */
    fun trackClickWebCkiInviteNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickWebCkiInviteNotification)
    }

    fun trackClickBaggageClaimNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickBaggageClaimNotification)
    }

    fun trackClickBaggageDeliveryNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickBaggageDeliveryNotification)
    }

    /**
     * Unlike the baggage claim and delivery clicks above, this one is tied to a bound through
     * trackEventForBound, so callers must have BoundTrackingData at hand.
     */
    fun trackClickBaggageDeliveryStartedNotification(boundTrackingData: BoundTrackingData) {
        trackingManager.trackEventForBound(
            TrackingEvent.ClickBaggageDeliveryStartedNotification,
            boundTrackingData
        )
    }

    fun trackClickCheckInOpenNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickCheckInOpenNotification)
    }

    /**
     * The three connection-info methods share one event class and differ only in the status string
     * passed to it. "at risk" contains a space, unlike the other two labels.
     */
    fun trackClickConnectionInfoAchievable() {
        trackingManager.trackEvent(
            TrackingEvent.ClickConnectionInfoNotification(
                "achievable"
            )
        )
    }

    fun trackClickConnectionInfoAtRisk() {
        trackingManager.trackEvent(
            TrackingEvent.ClickConnectionInfoNotification(
                "at risk"
            )
        )
    }

    fun trackClickConnectionInfoUnachievable() {
        trackingManager.trackEvent(
            TrackingEvent.ClickConnectionInfoNotification(
                "unachievable"
            )
        )
    }

    fun trackClickDelayRemovedNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickDelayRemovedNotification)
    }

    /**
     * ETD change, cancellation and gate change clicks are tracked per bound, in the same way as
     * the baggage delivery started click.
     */
    fun trackClickEtdChangeNotification(boundTrackingData: BoundTrackingData) {
        trackingManager.trackEventForBound(
            TrackingEvent.ClickEtdChangeNotification,
            boundTrackingData
        )
    }

    fun trackClickFlightCancellationNotification(boundTrackingData: BoundTrackingData) {
        trackingManager.trackEventForBound(
            TrackingEvent.ClickFlightCancellationNotification,
            boundTrackingData
        )
    }

    fun trackClickFlightNextInfoNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickFlightNextInfoNotification)
    }

    fun trackClickFlightReinstatementNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickFlightReinstatementNotification)
    }

    fun trackClickGateChangeNotification(boundTrackingData: BoundTrackingData) {
        trackingManager.trackEventForBound(
            TrackingEvent.ClickGateChangeNotification,
            boundTrackingData
        )
    }

    /**
     * CompactLiveActivity builds the event from both status strings, with the journey status first
     * and then the flight status. Both parameters are Strings, so swapping them at a call site
     * would compile but record the wrong values.
     */
    fun trackCompactLiveActivity(journeyStatus: String, flightStatus: String) {
        trackingManager.trackEvent(CompactLiveActivity.withJourneyAndFlightStatus(journeyStatus, flightStatus))
    }

    /**
     * Works like trackCompactLiveActivity, but uses the builder for the expanded live activity.
     */
    fun trackExpandedLiveActivity(journeyStatus: String, flightStatus: String) {
        trackingManager.trackEvent(ExpandedLiveActivity.withJourneyAndFlightStatus(journeyStatus, flightStatus))
    }

    fun trackClickMbpInfoNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickMbpInfoNotification)
    }

    fun trackClickMbpInfoStdbyNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickMbpInfoStdbyNotification)
    }

    fun trackClickOfferNoUrlNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickOfferNoUrlNotification)
    }

    fun trackClickPaxWaitListedNotification() {
        trackingManager.trackEvent(TrackingEvent.ClickPaxWaitListedNotification)
    }

    /**
     * From here to the end, the Pma notification methods follow the decisionId pattern used at the
     * top of the class.
     */
    fun trackClickPmaAdvanceSeatReservationNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaAdvanceSeatReservationNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaBusinessClassExtraSpaceSeatNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaBusinessClassExtraSpaceSeatNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaSeldeZaNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaSeldeZaNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaCompensaidNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaCompensaidNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaEconomyLegroomSeatNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaEconomyLegroomSeatNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    fun trackClickPmaExtraLegroomSeatNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaExtraLegroomSeatNotification,
            mapOf("decisionId" to decisionId)
        )
    }

    /**
     * Like the other Pma clicks, this sends no bound data, only the decisionId.
     */
    fun trackClickPmaFirstBagNotification(decisionId: String) {
        trackingManager.trackEventWithParameters(
            TrackingEvent.ClickPmaFirstBagNotification,
            mapOf("decisionId" to decisionId)
        )
    }

}
