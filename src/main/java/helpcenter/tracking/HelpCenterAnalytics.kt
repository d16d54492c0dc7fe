/*
 * Turns Help Center user actions and screen views into TrackingManager calls, implementing
 * FeedbackApi. Plain clicks send a fixed event, screen calls send a ScreenRoute, and richer events
 * send an event plus a parameter map. Each parameter map starts from the given topics, numbered
 * topic_1, topic_2 and so on by toTopicMap, and then gains extra keys such as whether a PNR was
 * selected. Reservation statuses reach events as their lowercased message text.
 */
package helpcenter.tracking

import app.feedback2.FeedbackApi
import app.flight.status.ReservationStatus
import app.tracking5.ClickWithPnr
import app.tracking5.ClickWithoutPnr
import app.tracking5.ScreenRoute
import app.tracking5.TrackingEvent.HelpCenterAppFeedbackClick
import app.tracking5.TrackingEvent.HelpCenterChatbotLanguageDialogContinueClick
import app.tracking5.TrackingEvent.HelpCenterChatbotLanguageDialogDismissClick
import app.tracking5.TrackingEvent.HelpCenterContactOptionsClick
import app.tracking5.TrackingEvent.HelpCenterEligibilityDismiss
import app.tracking5.TrackingEvent.HelpCenterEntryWithoutPnrClick
import app.tracking5.TrackingEvent.HelpCenterError
import app.tracking5.TrackingEvent.HelpCenterFeedback
import app.tracking5.TrackingEvent.HelpCenterRegionBannerCollapseClick
import app.tracking5.TrackingEvent.HelpCenterRegionBannerEntryClick
import app.tracking5.TrackingEvent.HelpCenterTopicListClick
import app.tracking5.TrackingEvent.ProfileHandoverDecision
import app.tracking5.TrackingManager

/**
 * Holds no state beyond the TrackingManager; every method forwards exactly one event or screen to
 * it.
 */
internal class HelpCenterAnalytics(
    private val trackingManager: TrackingManager,
) : FeedbackApi {

    override fun trackError(error: String) {
        trackingManager.trackEvent(HelpCenterError.withError(error))
    }

    override fun trackPnrSelectionScreen() {
        trackingManager.trackScreen(
            ScreenRoute.HelpCenterPnrSelection
        )
    }

    override fun trackAppFeedbackClick() {
        trackingManager.trackEvent(HelpCenterAppFeedbackClick)
    }

    override fun trackRegionBannerEntryClick() {
        trackingManager.trackEvent(HelpCenterRegionBannerEntryClick)
    }

    override fun trackPnrSelectionWithoutPnrClick() {
        trackingManager.trackEvent(ClickWithoutPnr)
    }

    override fun trackChatbotLanguageDialogContinueClick() {
        trackingManager.trackEvent(HelpCenterChatbotLanguageDialogContinueClick)
    }

    override fun trackPnrSelectionWithPnrClick(status: ReservationStatus?) {
        // A message "Confirmed" is sent as "confirmed", while a null status or null message sends
        // "deeplink" instead.
        val statusName = status?.message?.lowercase() ?: "deeplink"
        trackingManager.trackEvent(ClickWithPnr(statusName))
    }

    override fun trackFeedbackScreen() {
        trackingManager.trackScreen(
            ScreenRoute.HelpCenterFeedback
        )
    }

    /**
     * The three handover methods differ only in the ProfileHandoverDecision they send; each map
     * holds the numbered topics plus pnrSelected as "true" or "false".
     */
    override fun trackProfileHandoverRejection(withPnr: Boolean, vararg topics: String) {
        val config = topics.toTopicMap()
        config["screen.screenInfo.helpCenter.pnrSelected"] = withPnr.toString()
        trackingManager.trackEventWithParameters(
            ProfileHandoverDecision.Rejection, config
        )
    }

    override fun trackProfileHandoverClose(withPnr: Boolean, vararg topics: String) {
        val config = topics.toTopicMap()
        config["screen.screenInfo.helpCenter.pnrSelected"] = withPnr.toString()
        trackingManager.trackEventWithParameters(
            ProfileHandoverDecision.Close, config
        )
    }

    override fun trackProfileHandoverAcceptance(withPnr: Boolean, vararg topics: String) {
        val config = topics.toTopicMap()
        config["screen.screenInfo.helpCenter.pnrSelected"] = withPnr.toString()
        trackingManager.trackEventWithParameters(
            ProfileHandoverDecision.Acceptance, config
        )
    }

    override fun trackTopicListClick(
        withPnr: Boolean,
        status: ReservationStatus?,
        vararg topics: String,
    ) {
        val config = topics.toTopicMap()
        config["screen.screenInfo.helpCenter.pnrSelected"] = withPnr.toString()
        // A null status or message passes null to the event, with no "deeplink" fallback as in
        // trackPnrSelectionWithPnrClick.
        trackingManager.trackEventWithParameters(
            HelpCenterTopicListClick(status?.message?.lowercase()), config
        )
    }

    override fun trackTopicLayer2Screen(topicId: String) {
        // Strips the menu key prefix, so "cs.guidance.menu.baggage" becomes topic "baggage"; an id
        // without that prefix passes through unchanged.
        trackingManager.trackScreen(
            ScreenRoute.HelpCenterTopicLayer2(topic = topicId.removePrefix("cs.guidance.menu."))
        )
    }

    override fun trackChatbotLanguageDialogDismissClick() {
        trackingManager.trackEvent(HelpCenterChatbotLanguageDialogDismissClick)
    }

    /**
     * Unlike the other topic events, no pnrSelected key is added here; the map holds only the
     * numbered topics.
     */
    override fun trackEligibilityDismiss(duration: String, vararg topics: String) {
        val config = topics.toTopicMap()
        trackingManager.trackEventWithParameters(HelpCenterEligibilityDismiss(duration), config)
    }

    override fun trackEntryWithoutPnrClick() {
        trackingManager.trackEvent(HelpCenterEntryWithoutPnrClick)
    }

    /**
     * Same prefix stripping as trackTopicLayer2Screen.
     */
    override fun trackContactOptionsScreen(topicId: String) {
        trackingManager.trackScreen(
            ScreenRoute.HelpCenterContactOptions(topic = topicId.removePrefix("cs.guidance.menu."))
        )
    }

    override fun trackTopicLayer1Screen() {
        trackingManager.trackScreen(
            ScreenRoute.HelpCenterTopicLayer1
        )
    }

    override fun trackRegionBannerCollapseClick() {
        trackingManager.trackEvent(HelpCenterRegionBannerCollapseClick)
    }

    override fun trackFeedbackSubmitClick(
        rating: Int,
        withComment: Boolean,
        topics: List<String>,
    ) {
        // Topics arrive as a List here, so they are copied to an array to reuse toTopicMap;
        // hasComment is "true" or "false".
        val config = topics.toTypedArray().toTopicMap()
        config["screen.screenInfo.helpCenter.feedback.hasComment"] = withComment.toString()
        trackingManager.trackEventWithParameters(
            HelpCenterFeedback.withRating(rating), config
        )
    }

    override fun trackContactOptionClick(
        contactType: String,
        priority: Int,
        withPnr: Boolean,
        status: ReservationStatus?,
        vararg topics: String,
    ) {
        // The map carries the topics, the contact type as given, the priority as decimal text (2
        // becomes "2") and pnrSelected; a null status or message sends null to the event, as in
        // trackTopicListClick.
        val config = topics.toTopicMap()
        config["screen.screenInfo.helpCenter.optionType"] = contactType
        config["screen.screenInfo.helpCenter.recommendation"] = priority.toString()
        config["screen.screenInfo.helpCenter.pnrSelected"] = withPnr.toString()
        trackingManager.trackEventWithParameters(
            HelpCenterContactOptionsClick(status?.message?.lowercase()), config
        )
    }

    /**
     * Numbers topics from 1 in array order: ["a", "b"] gives topic_1=a and topic_2=b, and no
     * topics gives an empty map. The result is mutable so callers can add their own keys, which
     * never collide with the topic_N keys.
     */
    private fun Array<out String>.toTopicMap(): MutableMap<String, String> {
        return this.mapIndexed { index, topic ->
            val key = "screen.screenInfo.helpCenter.topic_${index + 1}"
            key to topic
        }.toMap().toMutableMap()
    }

    companion object
}
