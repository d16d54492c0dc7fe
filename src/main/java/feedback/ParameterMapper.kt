package feedback

import feedbackdb.FeedbackParameterDB
import feedbackmodel.FeedbackItem

class ParameterMapper {

    /**
     * Any other type, null or unknown, becomes a plain field.
     */
    private fun FeedbackParameterDB.toParameter(): FeedbackItem = when (type) {
        "image" -> FeedbackItem.ImageFeedbackField(value)
        "rating" -> FeedbackItem.MaskedFeedbackField(key, value)
        "key" -> FeedbackItem.SensitiveFeedbackField(key, value)
        else -> FeedbackItem.PlainFeedbackField(key, value)
    }

    // The row id is derived from the feedback id and the parameter key
    private fun FeedbackItem.toParameterDB(feedbackId: String): FeedbackParameterDB {
        // Built from the string hash of feedbackId + key, so two items with the same key under one
        // feedback share a row id.
        return FeedbackParameterDB(
            (feedbackId + key).hashCode().toString(),
            feedbackId,
            key,
            value,
            type
        )
    }

    fun toParameterDBList(feedbackId: String, feedbackParameterList: List<FeedbackItem>): List<FeedbackParameterDB> {
        return feedbackParameterList.map { it.toParameterDB(feedbackId) }
    }

    fun toParameterList(feedbackParameterDBList: List<FeedbackParameterDB>): List<FeedbackItem> {
        return feedbackParameterDBList.map { it.toParameter() }
    }

}
