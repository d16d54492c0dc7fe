package feedback

import app.locale2.StringResources
import app.feedback.model.Feedback
import domain.FeedbackRequest

class FeedbackRequestMapper(private val stringProvider: StringResources) {
    fun toRequest(feedback: Feedback): FeedbackRequest {
        val feedbackMap: MutableMap<String, String> = mutableMapOf()

        // Items fill one map in order, so a later item whose key matches overwrites an earlier
        // one. The comment and the categories go under their own keys.
        feedback.optionalParameters.forEach {
            feedbackMap[it.key] = it.value
        }
        feedbackMap[COMMENT] = feedback.comment
        feedbackMap[CATEGORIES] = feedback.categories.joinToString(",")

        return with(feedback) {
            // A missing rating is sent as 0.
            FeedbackRequest(
                id = id,
                rating = rating ?: 0,
                platformReference = source,
                images = listOfNotNull(screenshotUri),
                flightId = subject,
                feedbackMap = feedbackMap,
            )
        }
    }

    private companion object {
        const val COMMENT = "comment"
        const val CATEGORIES = "categories"
    }
}
