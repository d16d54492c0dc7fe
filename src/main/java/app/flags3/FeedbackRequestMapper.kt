package app.flags3

import app.datetime.CurrentDateTime
import app.feedback.model.Feedback
import app.feedback.model.FeedbackItem
import app.feedback.source.FeedbackSource
import app.locale2.ApplicationLocaleProvider
import app.search.joinStringSegments
import org.joda.time.DateTime
import java.util.UUID

class FeedbackRequestMapper(
    private val currentDateTimeProvider: CurrentDateTime,
    private val localeProvider: ApplicationLocaleProvider
) {

    companion object {
        private val RATING_RANGE: IntRange = 1..5
    }

    /**
     * Example: a rating of 0 is sent as 1 and 4 as 5, while 5 or null is sent as 3. A fresh
     * requestId is drawn on every call, so repeated calls never share one.
     */
    fun buildFeedbackRequest(state: FeedbackState): Feedback {
        val now: DateTime = currentDateTimeProvider.getNow()

        // Rating is sent one-based; anything outside the range falls back to 3
        val rating: Int = state.rating?.plus(1)?.takeIf {
            RATING_RANGE.contains(it)
        } ?: 3

        return Feedback(
            requestId = UUID.randomUUID().toString(),
            requestType = FeedbackSource.FEEDBACK_HELP_CENTER.value,
            requestTimestamp = now,
            rating = rating,
            tags = listOf(state.path.joinStringSegments()),
            message = state.message.orEmpty(),
            additionalMetadata = listOf(
                FeedbackItem.Entry(
                    "Region",
                    localeProvider.region.uppercase()
                )
            ),
            submit = true
        )
    }

    /**
     * Unlike buildFeedbackRequest, this sets no rating or tags. A null topic becomes an empty
     * message, and the region is uppercased the same way.
     */
    fun buildTopicRequest(topic: String?): Feedback {
        val now: DateTime = currentDateTimeProvider.getNow()

        return Feedback(
            requestId = UUID.randomUUID().toString(),
            requestType = FeedbackSource.FEEDBACK_HELP_CENTER_TOPIC_REQUEST.value,
            requestTimestamp = now,
            message = topic.orEmpty(),
            additionalMetadata = listOf(
                FeedbackItem.Entry(
                    "Region",
                    localeProvider.region.uppercase()
                )
            ),
            submit = true
        )
    }

}
