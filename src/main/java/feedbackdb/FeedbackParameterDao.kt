package feedbackdb

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the stored parameters of the feedbacks (table FeedbackParameter) by their type
 * (feedback.ParameterMapper: "image" or "plain").
 */
class FeedbackParameterDao(private val database: RoomDatabase) {

    suspend fun getFeedbackParameters(type: String): List<FeedbackParameterDB> = withContext(Dispatchers.IO) {
        database.query("SELECT * FROM FeedbackParameter WHERE type = ?", arrayOf(type)).use { row ->
            buildList {
                while (row.moveToNext()) {
                    add(
                        FeedbackParameterDB(
                            id = row.getString(row.getColumnIndexOrThrow("id")),
                            feedbackId = row.getString(row.getColumnIndexOrThrow("feedbackId")),
                            key = row.getString(row.getColumnIndexOrThrow("key")),
                            value = row.getString(row.getColumnIndexOrThrow("value")),
                            type = row.getString(row.getColumnIndexOrThrow("type")),
                        )
                    )
                }
            }
        }
    }
}
