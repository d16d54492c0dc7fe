package app.feedback2

import app.flight.status.ReservationStatus

/**
 * Callbacks for events on the feedback screen. Topics are passed as vararg in most methods, but
 * `submitRating` takes a List, so callers must convert between the two.
 */
interface FeedbackApi {

    fun showLoading()

    fun selectTopic(topicId: String)

    fun openFeedback(withPnr: Boolean, vararg topics: String)

    fun onBack()

    fun onClose()

    fun onRetry()

    fun sendFeedback(withPnr: Boolean, vararg topics: String)

    fun resetFeedback()

    fun submitRating(rating: Int, withComment: Boolean, topics: List<String>)

    fun submitStatus(withPnr: Boolean, status: ReservationStatus?, vararg topics: String)

    fun removeTopic(topicId: String)

    /**
     * `status` and `priority` are passed alongside the contact type, so the handler needs no extra
     * lookup.
     */
    fun submitContact(
        contactType: String,
        priority: Int,
        withPnr: Boolean,
        status: ReservationStatus?,
        vararg topics: String
    )

    fun refreshFeedback()

    fun showError(error: String)

    fun trackDuration(duration: String, vararg topics: String)

    fun hideLoading()

    fun logTopics(withPnr: Boolean, vararg topics: String)

    fun clearFeedback()

    fun setStatus(status: ReservationStatus?)

    fun loadFeedback()

    fun dismiss()
}
