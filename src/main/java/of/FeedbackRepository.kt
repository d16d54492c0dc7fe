package of

import app.feedback.model.Feedback
import app.feedback.source.FeedbackSource
import app.feedback.source.FlightFeedbackId
import org.joda.time.DateTime
import kotlinx.coroutines.flow.Flow

/**
 * Declares suspending operations to fetch, save, update, delete and count feedback records,
 * leaving storage to implementations.
 */
interface FeedbackRepository {

    /**
     * The nullable result lets implementations report that no feedback matched.
     */
    suspend fun fetchFeedbackBySource(source: FeedbackSource): Feedback?

    suspend fun fetchFeedbackByFlightId(flightFeedbackId: FlightFeedbackId): Feedback?

    suspend fun fetchAllFeedbacks(): List<Feedback>

    suspend fun saveFeedback(feedback: Feedback)

    suspend fun deleteFeedback(id: String)

    suspend fun deleteFeedbackById(feedbackId: String)

    suspend fun updateFeedback(feedback: Feedback)
    suspend fun deleteFeedbackBefore(expirationDateTime: DateTime)
    suspend fun deleteFeedbacks(feedbackIds: List<String>)
    /**
     * The call suspends, then returns a Flow of integer counts keyed by the given bound id.
     */
    suspend fun countFeedbacksByBound(boundId: String): Flow<Int>
}
