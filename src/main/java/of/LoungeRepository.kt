/*
 * Declares a suspending lookup of feedback items for a given type string.
 */
package of

import app.feedback.model.FeedbackItem

interface LoungeRepository {
    suspend fun fetchFeedbackParameters(
        type: String,
    ): List<FeedbackItem>
}
