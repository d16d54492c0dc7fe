package feedbackdb

import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One key-value parameter of a stored feedback (table `FeedbackParameter`); deleted with its
 * feedback.
 */
@Entity(
    tableName = "FeedbackParameter",
    foreignKeys = [
        ForeignKey(
            entity = FeedbackData::class,
            parentColumns = ["id"],
            childColumns = ["feedbackId"],
            onDelete = ForeignKey.CASCADE,
        )
    ],
    indices = [Index("feedbackId")],
)
data class FeedbackParameterDB(
    @PrimaryKey val id: String,
    val feedbackId: String,
    val key: String,
    val value: String,
    val type: String,
)
