package feedback

import feedbackdb.FeedbackData
import feedbackdb.FeedbackEntity
import app.feedback.model.Feedback

class FeedbackMapper(
    private val feedbackParameterDBMapper: ParameterMapper
) {
    fun toFeedback(feedbackDBRel: FeedbackEntity): Feedback {
        // The image parameter is kept apart from the other parameters. If several image rows
        // exist, the last one read wins.
        val (imageRows, parameterRows) = feedbackDBRel.parameters.partition { it.type == ParameterMapper.IMAGE }
        val image: String? = imageRows.lastOrNull()?.value
        val parameters = feedbackParameterDBMapper.toParameterList(parameterRows)

        // An empty keys string gives no categories. Keys holding a comma come back as several
        // keys.
        return with(feedbackDBRel.feedbackData) {
            Feedback(
                id = id,
                createdAt = createdAt,
                source = source,
                subject = subject,
                comment = comment,
                rating = rating,
                categories = keys.split(',').filter { it.isNotEmpty() },
                screenshotUri = image,
                optionalParameters = parameters,
                readyToSend = readyToSend,
            )
        }
    }

    fun toFeedbackRel(feedback: Feedback): FeedbackEntity {
        // The image goes back into the parameter rows, placed first, so toFeedback can split it
        // off again on reading.
        val parameters = listOfNotNull(feedback.screenshotUri?.let { feedbackParameterDBMapper.toImageParameterDB(feedback.id, it) }) +
            feedbackParameterDBMapper.toParameterDBList(feedback.id, feedback.optionalParameters)

        return with(feedback) {
            FeedbackEntity(
                FeedbackData(
                    this.id,
                    source,
                    subject,
                    createdAt,
                    rating,
                    readyToSend,
                    comment,
                    categories.joinToString(",")
                ), parameters
            )
        }
    }

}
