/*
 * Returns a copy of a feedback with one more optional parameter added. The new parameter is keyed
 * by the PAGE item type, and its value is the key of the tracking manager's current event.
 */
package app.feedback5

import app.feedback.model.Feedback
import app.feedback.model.FeedbackItem
import app.feedback.model.FeedbackItemType
import app.tracking5.TrackingManager

class FeedbackTrackingDecorator(private val trackingManager: TrackingManager) {

    fun attachPageTracking(feedback: Feedback) = feedback.copy(
        optionalParameters = feedback.optionalParameters.plus(
            FeedbackItem.Parameter(
                key = FeedbackItemType.PAGE.key,
                value = trackingManager.getTrackingEvent().key
            )
        )
    )
}
