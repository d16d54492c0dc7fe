package feedback3

import app.feedback.model.Feedback
import app.feedback.model.FeedbackItemType

class FeedbackContentValidator {

    // True when any rating was given or any answer of an unknown item type is not blank.
    fun hasAnyAnswer(feedbackContent: Feedback): Boolean {
        val items = feedbackContent.optionalParameters
        val ratingItems = items.filter { it.key == "rating" }
        // Any rating item whose value differs from the literal "not rated" counts as given.
        if (ratingItems.any { it.value != "not rated" }) {
            return true
        }

        // Known item types are skipped here; only unknown-type answers with non-blank text count.
        val hasOtherAnswer = items.filter { it.key != "rating" }.filter {
            !FeedbackItemType.isKnownType(it.key)
        }.any {
            it.value.isNotBlank()
        }
        return hasOtherAnswer
    }
}
