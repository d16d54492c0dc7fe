package feedback

import feedbackdb.FeedbackParameterDB
import app.feedback.model.FeedbackItem

class ParameterMapper {

    /**
     * Every row other than the image row (which FeedbackMapper splits off) is a plain parameter.
     */
    private fun FeedbackParameterDB.toParameter(): FeedbackItem = FeedbackItem.Parameter(key, value)

    // The row id is derived from the feedback id and the parameter key
    private fun FeedbackItem.toParameterDB(feedbackId: String, type: String): FeedbackParameterDB {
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
        return feedbackParameterList.map { it.toParameterDB(feedbackId, PLAIN) }
    }

    fun toImageParameterDB(feedbackId: String, image: String): FeedbackParameterDB =
        FeedbackItem.Parameter(IMAGE, image).toParameterDB(feedbackId, IMAGE)

    fun toParameterList(feedbackParameterDBList: List<FeedbackParameterDB>): List<FeedbackItem> {
        return feedbackParameterDBList.map { it.toParameter() }
    }

    companion object {
        const val IMAGE = "image"
        const val PLAIN = "plain"
    }
}
