package feedbackdb

import androidx.room.Embedded
import androidx.room.Relation

/**
 * A stored feedback with its parameter rows.
 */
data class FeedbackEntity(
    @Embedded val feedbackData: FeedbackData,
    @Relation(parentColumn = "id", entityColumn = "feedbackId")
    val parameters: List<FeedbackParameterDB>,
)
