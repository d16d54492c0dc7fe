package app.feedback2

import app.flight.status.ReservationStatus

/**
 * Callbacks for events on the feedback screen. Topics are passed as vararg in most methods, but
 * `onRatingSubmitted` takes a List, so callers must convert between the two.
 */
interface FeedbackApi {

    fun onScreenOpened()

    fun onTopicSelected(topicId: String)

    fun onContactOptionsShown(withPnr: Boolean, vararg topics: String)

    fun onBackClicked()

    fun onCloseClicked()

    fun onRetryClicked()

    fun onContactFormShown(withPnr: Boolean, vararg topics: String)

    fun onRatingShown()

    fun onRatingSubmitted(rating: Int, withComment: Boolean, topics: List<String>)

    fun onStatusShown(withPnr: Boolean, status: ReservationStatus, vararg topics: String)

    fun onTopicDeselected(topicId: String)

    /**
     * `status` and `priority` are passed alongside the contact type, so the handler needs no extra
     * lookup.
     */
    fun onContactSelected(
        contactType: String,
        priority: Int,
        withPnr: Boolean,
        status: ReservationStatus,
        vararg topics: String
    )

    fun onSubmitClicked()

    fun onError(error: String)

    fun onDurationMeasured(duration: String, vararg topics: String)

    fun onSuccessShown()

    fun onFeedbackSent(withPnr: Boolean, vararg topics: String)

    fun onCancelClicked()

    fun onStatusChanged(status: ReservationStatus)

    fun onHelpClicked()

    fun onDismissed()
}
