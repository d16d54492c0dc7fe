/*
 * Turns feedback screen state or a free-text topic into Feedback records marked ready to send.
 * Each record gets a fresh random UUID, the current time from the injected clock and a Region
 * parameter holding the upper-cased country. The two builders differ in their source value, and
 * only the state builder sets a rating and categories.
 */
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

    fun buildFeedbackRequest(state: FeedbackState): Feedback {
        val now: DateTime = currentDateTimeProvider.getNow()

        // Rating is sent one-based; anything outside the range falls back to 3
        val rating: Int = state.rating?.plus(1)?.takeIf {
            // Example: a stored rating of 4 becomes 5 and is kept; 5 becomes 6, fails the check
            // and yields 3, as does a null rating.
            RATING_RANGE.contains(it)
        } ?: 3

        // The path is joined by joinStringSegments into one category entry, and a null path or
        // message becomes empty rather than null.
        return Feedback(
            id = UUID.randomUUID().toString(),
            source = FeedbackSource.FEEDBACK_HELP_CENTER.value,
            createdAt = now,
            rating = rating,
            categories = listOf(state.path.orEmpty().joinStringSegments()),
            comment = state.message.orEmpty(),
            optionalParameters = listOf(
                FeedbackItem.Parameter(
                    "Region",
                    localeProvider.country.uppercase()
                )
            ),
            readyToSend = true
        )
    }

    /**
     * Carries no rating or categories; a null topic is sent as an empty comment.
     */
    fun buildTopicRequest(topic: String?): Feedback {
        val now: DateTime = currentDateTimeProvider.getNow()

        return Feedback(
            id = UUID.randomUUID().toString(),
            source = FeedbackSource.FEEDBACK_HELP_CENTER_TOPIC_REQUEST.value,
            createdAt = now,
            comment = topic.orEmpty(),
            optionalParameters = listOf(
                FeedbackItem.Parameter(
                    "Region",
                    localeProvider.country.uppercase()
                )
            ),
            readyToSend = true
        )
    }

}
