/*
 * Declares the Room access to stored feedback and its parameter rows. Reads return each feedback
 * together with its parameters, and a Flow gives a live count per bound. Inserts use REPLACE, and
 * deletes go by id, by a list of ids or by age. insertFeedback is the only concrete method: it
 * runs deleteParameters, insertFeedbackData and insertParameters as one unit.
 */
package feedback

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import feedbackdb.FeedbackData
import feedbackdb.FeedbackEntity
import feedbackdb.FeedbackParameterDB
import kotlinx.coroutines.flow.Flow
import org.joda.time.DateTime

/**
 * The stored feedback (tables `Feedback` and `FeedbackParameter`). Feedback about a flight is
 * stored under the text of its FlightFeedbackId ("FlightFeedbackId(boundId=..., tripPnr=...,
 * flightId=...)"), which is how the feedback of a bound is counted.
 */
@Dao
abstract class FeedbackDao {

    /**
     * Every stored feedback, oldest createdAt first, whether or not it is ready to send.
     */
    @Transaction
    @Query("SELECT * FROM Feedback ORDER BY createdAt ASC")
    abstract suspend fun retrieveFeedbacksToSend(): List<FeedbackEntity>

    /**
     * Returns null when no row has that id.
     */
    @Transaction
    @Query("SELECT * FROM Feedback WHERE id = :id")
    abstract suspend fun retrieveFeedbackById(id: String): FeedbackEntity?

    @Transaction
    @Query("SELECT * FROM Feedback WHERE source = :source AND readyToSend = 0 ORDER BY createdAt DESC LIMIT 1")
    abstract suspend fun getLastNonCompletedFeedback(source: String): FeedbackEntity?

    @Query("SELECT COUNT(*) FROM Feedback WHERE id LIKE '%boundId=' || :boundId || ',%'")
    abstract fun countFeedbacksByBound(boundId: String): Flow<Int>

    /**
     * With REPLACE, saving a feedback whose id already exists overwrites that row instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertFeedbackData(feedbackData: FeedbackData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertParameters(parameters: List<FeedbackParameterDB>)

    @Query("DELETE FROM FeedbackParameter WHERE feedbackId = :feedbackId")
    abstract suspend fun deleteParameters(feedbackId: String)

    /**
     * Replaces the feedback and all its parameter rows.
     */
    @Transaction
    open suspend fun insertFeedback(feedback: FeedbackEntity) {
        // The old parameter rows are removed first. The REPLACE insert below only overwrites rows
        // with the same parameter id, so without this step a parameter missing from the new list
        // would stay stored.
        deleteParameters(feedback.feedbackData.id)
        insertFeedbackData(feedback.feedbackData)
        insertParameters(feedback.parameters)
    }

    @Query("DELETE FROM Feedback WHERE id = :id")
    abstract suspend fun deleteFeedbackById(id: String)

    @Query("DELETE FROM Feedback WHERE id = :id")
    abstract suspend fun deleteFeedback(id: String)

    @Query("DELETE FROM Feedback WHERE id IN (:ids)")
    abstract suspend fun deleteFeedbacks(ids: List<String>)

    /**
     * Deletes only rows strictly older than the cutoff; a row whose createdAt equals it is kept.
     */
    @Query("DELETE FROM Feedback WHERE createdAt < :expirationDateTime")
    abstract suspend fun deleteFeedbackBefore(expirationDateTime: DateTime)
}
