package feedback

import feedbackdb.FeedbackData
import feedbackdb.FeedbackEntity
import feedbackmodel.Feedback
import feedbackmodel.FeedbackItem

class FeedbackMapper(
    private val feedbackParameterDBMapper: ParameterMapper
) {
    private fun imageParameter(img: String?): List<FeedbackItem> =
        img?.let { listOf(FeedbackItem.ImageFeedbackField(it)) } ?: emptyList()

    fun toFeedback(feedbackDBRel: FeedbackEntity): Feedback {
        var image: String? = null
        // The image parameter is kept apart from the other parameters
        val parameters = feedbackParameterDBMapper.toParameterList(feedbackDBRel.parameters).filter {
            if (it.type == "image") {
                // If several image rows exist, the last one read wins.
                image = it.value
                return@filter false
            }
            return@filter true
        }

        // An empty keys string splits to one empty key, not an empty list. Keys holding a comma
        // come back as several keys.
        return with(feedbackDBRel.feedbackData) {
            Feedback(
                id,
                feedbackType,
                feedbackSource,
                status,
                createdAt,
                rating,
                keys.split(','),
                comment,
                isSent,
                parameters,
                image,
                isPinned,
            )
        }
    }

    fun toFeedbackRel(feedback: Feedback): FeedbackEntity {
        // The image goes back into the parameter rows, placed first, so toFeedback can split it
        // off again on reading.
        val parameters: List<FeedbackItem> = imageParameter(feedback.image) + feedback.parameters

        return with(feedback) {
            FeedbackEntity(
                FeedbackData(
                    this.id,
                    feedbackType,
                    feedbackSource,
                    status,
                    createdAt,
                    rating,
                    isSent,
                    isPinned,
                    comment,
                    keys.joinToString(",")
                ), feedbackParameterDBMapper.toParameterDBList(id, parameters)
            )
        }
    }

}
