package feedbackdb

import androidx.room.Entity
import androidx.room.PrimaryKey
import org.joda.time.DateTime

/**
 * One stored feedback (table `Feedback`). [keys] holds its categories joined with commas (its screenshot is an "image" parameter row); a row with
 * [readyToSend] false is a draft.
 */
@Entity(tableName = "Feedback")
data class FeedbackData(
    @PrimaryKey val id: String,
    val source: String,
    val subject: String,
    val createdAt: DateTime,
    val rating: Int?,
    val readyToSend: Boolean,
    val comment: String,
    val keys: String,
)
