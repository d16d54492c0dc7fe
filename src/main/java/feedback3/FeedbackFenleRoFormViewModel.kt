/*
 * Holds the form state for one bound's flights and saves it through the feedback repository. The
 * flights arrive as a map from feedbackState, and feedbackItems is set from outside. currentIndex
 * walks that map in iteration order, and the counter text, the last-flight check and the submit
 * label all derive from it. Saving runs on the IO dispatcher and reports back only through posted
 * LiveData: a sendResult event on success, or an error banner in flightProgress on failure.
 */
package feedback3

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import banner.BannerUiModel
import bound.BoundComponent
import com.ixlelia.lhgroupapp.feedback.form.FeedbackErrorMapper
import com.ixlelia.lhgroupapp.feedback.form.FeedbackSendingError
import dispatchers.DispatcherProvider
import app.feedback5.FeedbackErrorBannerProvider
import app.event.PublishEvent
import app.feedback.model.Feedback
import app.feedback.source.FlightFeedbackId
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import logging.Logger
import logging.ErrorLog
import of.FeedbackRepository
import app.resources3.ResourceIds
import app.feedback.FeedbackFlightData
import app.feedback.FeedbackFlightMapper
import app.viewmodel.BaseViewModel
import app.support2.SendFeedbackWorkRequestInteractor
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FeedbackFenleRoFormViewModel(
    private val boundComponent: BoundComponent,
    private val feedbackFenleRoItemUiModelMapper: FeedbackFlightMapper,
    private val feedbackRepository: FeedbackRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val plannedFeedbackUiModelMapper: PlannedFeedbackKeyMapper,
    private val feedbackErrorMapper: FeedbackErrorMapper,
    private val feedbackErrorBannerUiModelFactory: FeedbackErrorBannerProvider,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor
) : BaseViewModel() {
    /**
     * Carries only Unit; subscribers care only that the event arrived.
     */
    private val mutableSendResult = MutableLiveData<PublishEvent<Unit>>()
    val sendResult: LiveData<PublishEvent<Unit>> = mutableSendResult

    private val mutableFeedback = MutableLiveData<Feedback>()
    val feedbackLiveData: LiveData<Feedback> = mutableFeedback

    private val mutableFlightProgress = MutableLiveData(BannerUiModel.default)
    val flightProgress: LiveData<BannerUiModel> = mutableFlightProgress

    /**
     * Set through selectBoundId; reading it before that throws.
     */
    lateinit var currentBoundId: String
    var currentIndex: Int = 0
    val currentFlightNumber: Int get() = currentIndex + 1
    lateinit var flightFeedbackId: FlightFeedbackId
    lateinit var feedback: Feedback
    var feedbackItems: Map<FlightFeedbackId, FeedbackFlightData> = emptyMap()

    fun isFirstFlight(): Boolean {
        return currentIndex == 0
    }

    /**
     * With 3 flights and currentIndex 2, 2 + 1 == 3, so this is the last flight; with an empty map
     * it is never true.
     */
    fun isLastFlight(): Boolean {
        return currentIndex + 1 == feedbackItems.size
    }

    val submitButtonTextRes get() = if (isLastFlight()) ResourceIds.sendFeedbackLabel else ResourceIds.nextFlightLabel

    private val mutableQuestionRatings = MutableLiveData<SnapshotStateList<QuestionRating>>(mutableStateListOf())
    val questionRatings: LiveData<SnapshotStateList<QuestionRating>> = mutableQuestionRatings

    private val mutableComment = MutableLiveData("")
    val comment: LiveData<String> = mutableComment

    fun setComment(answer: String) {
        mutableComment.postValue(answer)
    }

    val feedbackState: LiveData<Map<FlightFeedbackId, FeedbackFlightData>> by lazy {
        observeFeedbackFlights().toLiveData()
    }

    /**
     * E.g. currentIndex 1 with 3 flights gives "2/3".
     */
    val flightCounterText: String
        get() = "$currentFlightNumber/${feedbackItems.size}"

    /**
     * Takes the entries in the map's iteration order; throws when feedbackItems is empty or
     * currentIndex is past its end.
     */
    val currentFeedbackState: FeedbackFlightData
        get() = feedbackItems.toList()[currentIndex].second

    /**
     * Requires flightFeedbackId to be set. A null result leaves feedbackLiveData unchanged, and
     * exceptions go to the logging-only handler.
     */
    fun retrieveFeedbacksById() = viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
        val feedback: Feedback? = feedbackRepository.fetchFeedbackByFlightId(flightFeedbackId)
        feedback?.let {
            mutableFeedback.postValue(it)
        }
    }

    fun saveAndSendFeedbacks(sendAll: Boolean) {
        val saveExceptionHandler = SaveExceptionHandler(this)

        viewModelScope.launch(dispatcherProvider.io + saveExceptionHandler) {
            Logger.debug("FeedbackAF save current and process sand all feedbacks")
            // Only a flight with feedback available saves the current feedback, which must be
            // initialised by then.
            if (currentFeedbackState.feedbackAvailable) {
                feedbackRepository.updateFeedback(feedback)
            }
            if (sendAll) {
                // The bound's stored feedbacks are marked ready to send and success is published
                // before the send work is enqueued.
                loading().postValue(true)
                markAsReadyToSendFeedbacksFenleRoAndShowLoading()
                sendFeedbackWorkRequestInteractor.enqueue()
            }
        }
    }

    /**
     * Re-reads each flight of the bound and stores a copy with readyToSend set; ids with no stored
     * feedback are skipped. A throw skips publishSendSuccess and reaches SaveExceptionHandler.
     */
    private suspend fun markAsReadyToSendFeedbacksFenleRoAndShowLoading() {
        Logger.debug("FeedbackAF markAsReadyToSend")
        feedbackItems.keys.forEach { id ->
            feedbackRepository.fetchFeedbackByFlightId(id)?.let { feedbackRepository.updateFeedback(it.copy(readyToSend = true)) }
        }
        publishSendSuccess()
    }

    /**
     * Always hides loading. Network and service errors each replace the progress banner with their
     * own error banner; any other mapped error changes no banner.
     */
    private fun handleSendError(throwable: Throwable) {
        val error = feedbackErrorMapper.toFeedbackError(throwable)
        loading().postValue(false)
        Logger.error("Feedback sending failed: " + error.message)
        when (error) {
            is FeedbackSendingError.NetworkError -> {
                mutableFlightProgress.postValue(feedbackErrorBannerUiModelFactory.createSecondaryErrorBanner())
            }
            is FeedbackSendingError.ServiceError -> {
                mutableFlightProgress.postValue(feedbackErrorBannerUiModelFactory.createTertiaryErrorBanner())
            }
        }
    }

    private fun publishSendSuccess() {
        Logger.debug("FeedbackAF publishSuccessEventAllMarkAsReadyToSend")
        loading().postValue(false)
        mutableSendResult.postValue(PublishEvent(Unit))
    }

    /**
     * Each bound emission is remapped to a fresh flight map keyed by feedback id.
     */
    private fun observeFeedbackFlights(): Flowable<Map<FlightFeedbackId, FeedbackFlightData>> =
        boundComponent.bound.map {
            feedbackFenleRoItemUiModelMapper.mapToFeedbackFlights(it.flightBookings, it.journeyId)
        }

    /**
     * Uses setValue rather than postValue, so it must be called on the main thread.
     */
    fun hideLoading() {
        mutableFlightProgress.value = mutableFlightProgress.value?.copy(isVisible = false)
    }

    fun selectBoundId(boundId: String) {
        currentBoundId = boundId
        boundComponent.selectBoundId(boundId)
    }

    /**
     * Adds a rating only for a new key. An existing key keeps its old value; changeQuestionRating
     * is the way to alter it.
     */
    fun updateQuestionRating(questionKey: String, rating: Int) {
        val currentRatings = questionRatings.value.orEmpty()
        val updatedRatings = if (currentRatings.find { it.stringsKey == questionKey } == null) {
            currentRatings + QuestionRating(questionKey, rating)
        } else {
            currentRatings
        }
        mutableQuestionRatings.value = updatedRatings.toMutableStateList()
    }

    /**
     * The key must already be present, since first throws otherwise. The list is copied and
     * reassigned so observers see the in-place change.
     */
    fun changeQuestionRating(questionKey: String, rating: Int) {
        questionRatings.value?.first { it.stringsKey == questionKey }?.choosedValue = rating
        mutableQuestionRatings.value = questionRatings.value?.toMutableStateList()
    }

    /**
     * Used by retrieveFeedbacksById; it only logs failures.
     */
    private val exceptionHandler: CoroutineExceptionHandler = LoggingExceptionHandler()

    private class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLog.report(exception, "FeedbackAF ExceptionHandler")
        }
    }

    /**
     * Used by saveAndSendFeedbacks: logs the failure, then lets handleSendError reset loading and
     * pick the banner.
     */
    private class SaveExceptionHandler(private val viewModel: FeedbackFenleRoFormViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLog.report(exception, "FeedbackAF saveFeedbackFenleRo")
            viewModel.handleSendError(exception)
        }
    }
}
