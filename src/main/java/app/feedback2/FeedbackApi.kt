package app.feedback2

import app.flight.status.ReservationStatus

/**
 * Tracking calls for the help center's screens and clicks. Topics are passed as vararg in most
 * methods, but `trackFeedbackSubmitClick` takes a List, so callers must convert between the two.
 */
interface FeedbackApi {

    fun trackPnrSelectionScreen()

    fun trackContactOptionsScreen(topicId: String)

    fun trackProfileHandoverRejection(withPnr: Boolean, vararg topics: String)

    fun trackTopicLayer1Screen()

    fun trackEntryWithoutPnrClick()

    fun trackRegionBannerCollapseClick()

    fun trackProfileHandoverClose(withPnr: Boolean, vararg topics: String)

    fun trackFeedbackScreen()

    fun trackFeedbackSubmitClick(rating: Int, withComment: Boolean, topics: List<String>)

    fun trackTopicListClick(withPnr: Boolean, status: ReservationStatus?, vararg topics: String)

    fun trackTopicLayer2Screen(topicId: String)

    /**
     * `status` and `priority` are passed alongside the contact type, so the handler needs no extra
     * lookup.
     */
    fun trackContactOptionClick(
        contactType: String,
        priority: Int,
        withPnr: Boolean,
        status: ReservationStatus?,
        vararg topics: String
    )

    fun trackChatbotLanguageDialogContinueClick()

    fun trackError(error: String)

    fun trackEligibilityDismiss(duration: String, vararg topics: String)

    fun trackAppFeedbackClick()

    fun trackProfileHandoverAcceptance(withPnr: Boolean, vararg topics: String)

    fun trackPnrSelectionWithoutPnrClick()

    fun trackPnrSelectionWithPnrClick(status: ReservationStatus?)

    fun trackRegionBannerEntryClick()

    fun trackChatbotLanguageDialogDismissClick()
}
