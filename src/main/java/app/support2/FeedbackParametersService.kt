/*
 * Passes a feedback type to the repository and suspends until its feedback items are fetched.
 */
package app.support2

import of.LoungeRepository
import app.feedback.model.FeedbackItem

class FeedbackParametersService(private val feedbackParametersRepository: LoungeRepository) {
    suspend fun getAttachments(type: String): List<FeedbackItem> = feedbackParametersRepository.fetchFeedbackParameters(type)
}
