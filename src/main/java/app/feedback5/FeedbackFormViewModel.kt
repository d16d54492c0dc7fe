/*
 * Holds the feedback form's state (rating, text, attached image URI, banner and a stored draft
 * Feedback) and exposes it as read-only LiveData over private mutable holders. An image URI goes
 * through an Rx size check observed on the main thread. A valid image is granted persistable
 * permission and announced as an ImageSelected event. Drafts are saved, fetched and deleted
 * through the repository in viewModelScope coroutines. Sending checks the content, adds page
 * tracking and hands the feedback to a work-request interactor. Results reach the screen as
 * FeedbackImageState events and as banners chosen by error type.
 */
package app.feedback5

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import logging.ErrorLog
import app.event.PublishEvent
import app.feedback.model.Feedback
import app.feedback.provider.FeedbackOptionsProvider
import of.FeedbackRepository
import app.feedback.source.FeedbackSource
import app.lifecycle.livedata.LiveDataFactory
import logging.Logger
import app.dispatch.DispatcherProvider as CoreSchedulers
import app.support2.SendFeedbackWorkRequestInteractor
import app.uripermission.UriPermissionManager
import app.viewmodel.BaseViewModel
import banner.BannerUiModel
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.feedback.form.FeedbackErrorMapper
import com.ixlelia.lhgroupapp.feedback.form.FeedbackSendingError
import feedback5.FeedbackParameterKey
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import io.reactivex.rxjava3.functions.Consumer
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FeedbackFormViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor,
    private val isContentSizeWithinLimitInteractor: FileSizeValidator,
    private val feedbackErrorMapper: FeedbackErrorMapper,
    private val coreSchedulers: CoreSchedulers,
    private val dispatcherProvider: DispatcherProvider,
    private val feedbackOptionalParametersProvider: FeedbackOptionsProvider,
    private val feedbackErrorBannerUiModelFactory: FeedbackErrorBannerProvider,
    private val feedbackPageParameterCreator: FeedbackTrackingDecorator,
    private val feedbackContentValidator: FeedbackContentValidator,
    private val persistentUriProvider: UriPermissionManager,
) : BaseViewModel() {

    /**
     * Written only by setImageUri; hasImage and getImageUri read it, and validateImageSize never
     * writes it.
     */
    private var imageUri: Uri? = null
    /**
     * Null until loadOptionalParameters runs, so buildFilteredParameters and getOptionalParameters
     * return null before then.
     */
    private var optionalParameters: FeedbackOptionalParameters? = null

    /**
     * Carries FeedbackImageState outcomes, whose states FeedbackPresenter.handleEvent maps to
     * screenshot loading or host navigation.
     */
    private val eventsMutable = MutableLiveData<PublishEvent<FeedbackImageState>>()
    val events: LiveData<PublishEvent<FeedbackImageState>> = eventsMutable

    private val ratingMutable = LiveDataFactory.create(0)
    val rating: LiveData<Int> = ratingMutable

    private val textMutable = LiveDataFactory.create("")
    val text: LiveData<String> = textMutable

    private val bannerMutable = MutableLiveData(BannerUiModel.default)
    val banner: LiveData<BannerUiModel> = bannerMutable

    /**
     * Filled by fetchNonCompletedFeedbackIfExist; discardNonCompletedFeedback reads its id to
     * delete the stored draft.
     */
    private val feedbackState = MutableLiveData<Feedback>()
    /**
     * Shared by the send, discard and fetch launches on the io dispatcher; it only reports,
     * leaving loading and banners unchanged.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        FeedbackExceptionHandler()

    fun getImageUri(): Uri? {
        return imageUri
    }

    fun getFeedbackState(): LiveData<Feedback> {
        return feedbackState
    }

    /**
     * Same holder as getFeedbackState, letting callers post a Feedback into it directly.
     */
    fun getMutableFeedbackState(): MutableLiveData<Feedback> {
        return feedbackState
    }

    /**
     * Copying with isVisible false hides the banner but keeps its content; it uses setValue, so it
     * must run on the main thread, and a null banner stays null.
     */
    fun clearBanner() {
        val bannerValue = bannerMutable.value
        bannerMutable.value = bannerValue?.copy(isVisible = false)
    }

    fun loadOptionalParameters() {
        optionalParameters = feedbackOptionalParametersProvider.getOptionalParameters()
    }

    fun hasImage(): Boolean = imageUri != null

    /**
     * On success it posts Loading, which the presenter turns into closing the screen; on failure
     * SaveFeedbackExceptionHandler reports the error and clears loading, and no event is posted.
     */
    fun saveFeedback(feedback: Feedback) {
        val handler = SaveFeedbackExceptionHandler(this)
        val parametrizedFeedback = feedbackPageParameterCreator.attachPageTracking(feedback)

        loading().postValue(true)

        viewModelScope.launch(handler) {
            feedbackRepository.updateFeedback(parametrizedFeedback)

            eventsMutable.postValue(PublishEvent(FeedbackImageState.Loading))
            loading().postValue(false)
        }
    }

    /**
     * Returns the Job so callers can wait on or cancel the send.
     */
    fun sendFeedback(feedback: Feedback): Job {
        return viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            // Feedback with no content stops here with the primary banner, before loading is ever
            // turned on.
            if (!feedbackContentValidator.hasAnyFeedback(feedback)) {
                val errorBanner = feedbackErrorBannerUiModelFactory.createPrimaryErrorBanner()
                // postValue is needed because this block runs on the io dispatcher.
                bannerMutable.postValue(errorBanner)
                return@launch
            }

            val extraParametrizedFeedback = feedbackPageParameterCreator.attachPageTracking(feedback)

            loading().postValue(true)

            try {
                // Anything thrown here is mapped through feedbackErrorMapper and shown as a banner
                // instead of reaching exceptionHandler.
                sendFeedbackWorkRequestInteractor.execute(extraParametrizedFeedback)

                // Reached only when execute returns; it clears loading and posts Failed, which the
                // presenter maps to navigateToSuccess.
                notifyImageSizeError()
            } catch (error: Throwable) {
                handleSendError(error)
            }
        }
    }

    fun setText(text: String) {
        textMutable.postValue(text)
    }

    fun setImageUri(uri: Uri?) {
        imageUri = uri
    }

    fun setRating(rating: Int) {
        ratingMutable.postValue(rating)
    }

    fun validateImageSize(uri: Uri) {

        // The disposable is registered with addDisposable so it is released with the view model; a
        // failed check goes only to ImageSizeErrorHandler's debug log and changes no state.
        val disposable = isContentSizeWithinLimitInteractor.validateFileSize(uri)
            .observeOn(coreSchedulers.mainThread)
            .subscribe({ applyFileValidation(uri, it) }, ImageSizeErrorHandler)

        addDisposable(disposable)
    }

    private fun handleSendError(error: Throwable) {
        val feedbackRequestError = feedbackErrorMapper.toFeedbackError(error)

        showSendingError(feedbackRequestError)
    }

    /**
     * Deletes the draft held in feedbackState, if one was loaded, then posts Idle so the presenter
     * closes the screen even when there was no draft.
     */
    fun discardNonCompletedFeedback(): Job {
        return viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
            val feedback = getFeedbackState().value
            feedback?.let {
                feedbackRepository.deleteFeedbackById(it.id)
            }

            eventsMutable.postValue(PublishEvent(FeedbackImageState.Idle))
        }
    }

    /**
     * Looks up the draft stored for FEEDBACK_APP; a null result leaves feedbackState as it was.
     */
    fun fetchNonCompletedFeedbackIfExist(): Job {
        return viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {

            val nonCompletedFeedback = feedbackRepository.fetchFeedbackBySource(
                FeedbackSource.FEEDBACK_APP
            )
            nonCompletedFeedback?.let {
                getMutableFeedbackState().postValue(it)
            }
        }
    }

    /**
     * Runs on the main thread because of observeOn, which is why the event can be set with
     * setValue.
     */
    private fun applyFileValidation(itemUri: Uri, isValidSize: Boolean) {
        if (isValidSize) {
            // The grant happens before ImageSelected is emitted, so the screen only receives URIs
            // that passed the size check and were granted.
            persistentUriProvider.grantPersistableUri(itemUri)

            eventsMutable.value = PublishEvent(FeedbackImageState.ImageSelected(itemUri))
            clearBanner()
        } else {
            // An oversized image shows the quaternary banner and emits no event, so the current
            // image state stays.
            val errorBanner = feedbackErrorBannerUiModelFactory.createQuaternaryErrorBanner()
            bannerMutable.postValue(errorBanner)
        }
    }

    private fun notifyImageSizeError() {
        loading().postValue(false)
        eventsMutable.postValue(PublishEvent(FeedbackImageState.Failed))
    }

    /**
     * The when has no else branch, so any new FeedbackSendingError subtype must get a banner here
     * before this compiles.
     */
    private fun showSendingError(error: FeedbackSendingError) {
        loading().postValue(false)

        Logger.debug("Feedback sending failed: ${error.message}")

        val errorBanner : BannerUiModel = when (error) {
            is FeedbackSendingError.ServiceError ->
                feedbackErrorBannerUiModelFactory.createTertiaryErrorBanner()

            is FeedbackSendingError.NetworkError ->
                feedbackErrorBannerUiModelFactory.createSecondaryErrorBanner()
        }

        bannerMutable.postValue(errorBanner)
    }

    // Keeps only the optional parameters with a known key; null when none are left
    fun buildFilteredParameters(): FeedbackOptionalParameters? {
        // Example: a map with one key accepted by FeedbackParameterKey.containsKey and one
        // rejected yields a one-entry result, while a map whose keys are all rejected turns empty
        // and gives null.
        val filteredParams = optionalParameters?.parameters
            ?.filterKeys {
                FeedbackParameterKey.containsKey(it)
            }
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        return FeedbackOptionalParameters(filteredParams)
    }

    fun getOptionalParameters(): FeedbackOptionalParameters? = optionalParameters

    /**
     * Used only by saveFeedback; it holds the view model so a failed save can clear loading after
     * reporting.
     */
    class SaveFeedbackExceptionHandler(
        private val viewModel: FeedbackFormViewModel
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLog.report(exception)

            viewModel.loading().postValue(false)
        }
    }

    class FeedbackExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorLog.report(exception, "[Feedback] CoroutineExceptionHandler caught exception.")
        }
    }

    /**
     * Error consumer for validateImageSize that only logs, so a failed check shows no banner.
     */
    object ImageSizeErrorHandler : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            Logger.debug("Could not validate image size: ${it.message}")
        }
    }
}
