/*
 * Loads the stored feedback parameter rows of one type through the DAO and maps each row to a
 * FeedbackItem.Parameter using ParameterMapper.
 */
package feedback

import feedbackdb.FeedbackParameterDao
import app.feedback.model.FeedbackItem
import of.LoungeRepository

class FeedbackParameterRepository (
    private val feedbackParameterDao: FeedbackParameterDao,
    private val feedbackParameterDBMapper: ParameterMapper
) : LoungeRepository {

    override suspend fun fetchFeedbackParameters(type: String): List<FeedbackItem> {
        return feedbackParameterDBMapper.toParameterList(feedbackParameterDao.getFeedbackParameters(type))
    }
}
