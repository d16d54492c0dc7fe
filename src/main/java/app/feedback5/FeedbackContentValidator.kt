/*
 * Decides whether a feedback has any content at all: a non-blank comment, a screenshot URI, or a
 * rating.
 */
package app.feedback5

import app.feedback.model.Feedback

class FeedbackContentValidator {
    fun hasAnyFeedback(feedbackContent: Feedback) =
        hasTextContent(feedbackContent.comment) ||
            hasImage(feedbackContent.screenshotUri) ||
            hasRating(feedbackContent.rating)

    private fun hasTextContent(content: String) = !content.isBlank()

    private fun hasImage(img: String?) = img != null

    /**
     * A rating of 0 counts the same as no rating.
     */
    private fun hasRating(rating: Int?) = rating != null && rating != 0
}
