package feedback

import database.FeedbackDao
import model.Feedback
import kotlinx.coroutines.flow.Flow
import creators.FeedbackRequestCreator
import creators.FixedParamsCreator
import app.feedback3.FeedbackApi
import of.FeedbackRepository
import org.joda.time.DateTime
import domain.FeedbackSource
import domain.FlightFeedbackId
import logging.Logger

class FeedbackRepositoryImpl(
    private val dao: FeedbackDao,
    private val service: FeedbackApi,
    private val requestCreator: FeedbackRequestCreator,
    private val fixedParamsCreator: FixedParamsCreator,
    private val withParamsMapper: FeedbackRequestMapper,
    private val dbMapper: FeedbackMapper,
) : FeedbackRepository {

    override suspend fun sendFeedback(feedback: Feedback) {

        Logger.log("FeedbackAF sending: ${feedback.title}")

        val request = withParamsMapper.toRequest(feedback)
        val data = requestCreator.createMultipartRequest(request)
        service.uploadFeedback(
            body = data.feedback,
            files = data.files
        )

        // Reached only when uploadFeedback returns without throwing, so this line marks a finished
        // upload.
        Logger.log("FeedbackAF ${request.platformReference} sent")

    }

    override suspend fun retrieveFeedbacksToSend(): List<Feedback> {
        // Each stored row is mapped in turn, and an empty result gives an empty list.
        return dao
            .retrieveFeedbacksToSend()
            .map(dbMapper::toFeedback)
    }

    override suspend fun deleteFeedbackById(id: String) = dao.deleteFeedbackById(id)

    override suspend fun retrieveFeedbackById(flightFeedbackId: FlightFeedbackId): Feedback? =
        dao.retrieveFeedbackById(flightFeedbackId.toString())?.let {
            dbMapper.toFeedback(it)
        }

    override suspend fun insertFeedback(feedback: Feedback) {
        val paramList = fixedParamsCreator.create()
        // Fixed params are appended after the caller's items, so every stored feedback carries
        // them and later sends include them with nothing added at send time.
        val feedbackWithParams = feedback.copy(items = feedback.items + paramList)
        val feedbackDb = dbMapper.toFeedbackRel(feedbackWithParams)
        dao.insertFeedback(feedbackDb)

        Logger.log("Successfully added  feedback")
    }

    override suspend fun countFeedbacksByBound(boundId: String): Flow<Int> = dao.countFeedbacksByBound(boundId)

    override suspend fun deleteFeedbacks(feedbackIds: List<String>) = dao.deleteFeedbacks(feedbackIds)

    override suspend fun deleteFeedbackBefore(expirationDateTime: DateTime) =
        dao.deleteFeedbackBefore(expirationDateTime)

    override suspend fun getLastNonCompletedFeedback(source: FeedbackSource): Feedback? =
        dao.getLastNonCompletedFeedback(source.value)?.let {
            dbMapper.toFeedback(it)
        }

    override suspend fun deleteFeedback(feedbackId: String) = dao.deleteFeedback(feedbackId)

}
