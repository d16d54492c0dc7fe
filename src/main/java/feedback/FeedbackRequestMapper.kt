package feedback

import app.locale2.StringResources
import model.Feedback
import model.FeedbackItem
import domain.FeedbackRequest

class FeedbackRequestMapper(private val stringProvider: StringResources) {
    fun toRequest(feedback: Feedback): FeedbackRequest {
        val feedbackMap: MutableMap<String, String> = mutableMapOf()

        // Items fill one map in order, so a later item whose key matches or resolves to the same
        // string overwrites an earlier one.
        feedback.items.forEach {
            // keys of these fields are resolved through the string provider
            if (it is FeedbackItem.MaskedFeedbackField || it is FeedbackItem.SensitiveFeedbackField) {
                feedbackMap[stringProvider.getStringByName(it.key)] = it.value
            } else {
                feedbackMap[it.key] = it.value
            }
        }

        return with(feedback) {
            // A missing rating is sent as 0.
            FeedbackRequest(
                id = id,
                rating = rating ?: 0,
                platformReference = reference,
                images = images,
                flightId = title,
                ticketId = ticketId,
                feedbackMap = feedbackMap,
            )
        }
    }
}
