/*
 * Stores, reads and deletes feedback through the DAO and uploads it through the API. Saving
 * appends the fixed parameters to the feedback's optional parameters before mapping it to a
 * database row, while updating stores the feedback exactly as given. Sending maps the feedback to
 * a request, turns that into a multipart request and uploads its feedback part and files. Reads
 * map stored rows back to Feedback and give null when no row matches.
 */
package feedback

import app.feedback.model.Feedback
import kotlinx.coroutines.flow.Flow
import creators.FeedbackRequestCreator
import creators.FixedParamsCreator
import app.feedback3.FeedbackApi
import of.FeedbackRepository
import org.joda.time.DateTime
import app.feedback.source.FeedbackSource
import app.feedback.source.FlightFeedbackId
import logging.Logger

class FeedbackRepositoryImpl(
    private val dao: FeedbackDao,
    private val service: FeedbackApi,
    private val requestCreator: FeedbackRequestCreator,
    private val fixedParamsCreator: FixedParamsCreator,
    private val withParamsMapper: FeedbackRequestMapper,
    private val dbMapper: FeedbackMapper,
) : FeedbackRepository {

    suspend fun sendFeedback(feedback: Feedback) {

        Logger.log("FeedbackAF sending: ${feedback.subject}")

        val request = withParamsMapper.toRequest(feedback)
        val data = requestCreator.createMultipartRequest(request)
        // A null file list is uploaded as an empty list.
        service.uploadFeedback(
            feedback = data.feedback,
            files = data.files.orEmpty()
        )

        Logger.log("FeedbackAF ${request.platformReference} sent")

    }

    override suspend fun fetchAllFeedbacks(): List<Feedback> {
        return dao
            .retrieveFeedbacksToSend()
            .map(dbMapper::toFeedback)
    }

    override suspend fun deleteFeedbackById(feedbackId: String) = dao.deleteFeedbackById(feedbackId)

    /**
     * The stored row is looked up by the string form of the flight feedback id.
     */
    override suspend fun fetchFeedbackByFlightId(flightFeedbackId: FlightFeedbackId): Feedback? =
        dao.retrieveFeedbackById(flightFeedbackId.toString())?.let {
            dbMapper.toFeedback(it)
        }

    override suspend fun saveFeedback(feedback: Feedback) {
        val paramList = fixedParamsCreator.create()
        // The fixed parameters come after the existing ones, so when the request mapper fills its
        // map in order, a fixed parameter whose key matches an existing one overrides it.
        val feedbackWithParams = feedback.copy(optionalParameters = feedback.optionalParameters + paramList)
        val feedbackDb = dbMapper.toFeedbackRel(feedbackWithParams)
        dao.insertFeedback(feedbackDb)

        Logger.log("Successfully added  feedback")
    }

    /**
     * The feedback is stored again under its id, replacing the stored one and its parameters.
     */
    override suspend fun updateFeedback(feedback: Feedback) {
        dao.insertFeedback(dbMapper.toFeedbackRel(feedback))
    }

    override suspend fun countFeedbacksByBound(boundId: String): Flow<Int> = dao.countFeedbacksByBound(boundId)

    override suspend fun deleteFeedbacks(feedbackIds: List<String>) = dao.deleteFeedbacks(feedbackIds)

    override suspend fun deleteFeedbackBefore(expirationDateTime: DateTime) =
        dao.deleteFeedbackBefore(expirationDateTime)

    /**
     * This gives the last non-completed feedback stored for the source's value, or null if there
     * is none.
     */
    override suspend fun fetchFeedbackBySource(source: FeedbackSource): Feedback? =
        dao.getLastNonCompletedFeedback(source.value)?.let {
            dbMapper.toFeedback(it)
        }

    override suspend fun deleteFeedback(id: String) = dao.deleteFeedback(id)

}
