/*
 * Runs a star-rating dialog as a reducer: each event yields a new RatingState copy, while side
 * work runs in coroutines on the default dispatcher and reports back through sendEvent or
 * sendEffect. Init checks connectivity and the allow rule before showing the dialog. Rate either
 * submits or flags an error, depending on the chosen rating. Submitting tracks the stars, may
 * request an in-app review, saves feedback when a trigger is set, then raises FinishDialog. Finish
 * and Close both save a lock date keyed by the trigger name and then dismiss.
 */
package rating

import androidx.lifecycle.viewModelScope
import app.datetime.CurrentDateTime
import dispatchers.CoroutineDispatchers
import dispatchers.DispatcherProvider
import logging.ErrorLog
import of.FeedbackRepository
import app.feedback.model.Feedback
import app.feedback.source.FeedbackSource
import app.support2.SendFeedbackWorkRequestInteractor
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import logging.Logger
import network.ConnectivityManager2
import app.rating.domain.IsRatingDialogAllowedInteractor
import app.rating.domain.RatingDialogPreferences
import app.resource.BaseViewModel

class RatingViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val feedbackRepository: FeedbackRepository,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor,
    private val ratingDialogPreferences: RatingDialogPreferences,
    private val inAppReviewManager: ReviewFlow,
    private val currentDateTimeProvider: CurrentDateTime,
    private val isRatingDialogAllowedInteractor: IsRatingDialogAllowedInteractor,
    private val trackingManager: RatingTracker,
    private val connectivityManager: ConnectivityManager2,
) : BaseViewModel<RatingState, RatingEvent, RatingEffect>(
    initialState = RatingState(),
    uiDispatcher = dispatcherProvider.main,
    eventDispatcher = dispatcherProvider.io,
) {

    /**
     * Events that this view model sends to itself through sendEvent, so follow-up steps pass
     * through reduce like user events.
     */
    open class DialogEvent : RatingEvent.Action() {
        data class OnVisibilityChange(val visible: Boolean = true) : DialogEvent()
        object SubmitRating : DialogEvent()
        object DismissDialog : DialogEvent()
        object FinishDialog : DialogEvent()
    }

    /**
     * Returns the next state synchronously, while launched work keeps the state it was given
     * rather than the copy returned here.
     */
    override fun reduce(
        state: RatingState,
        event: RatingEvent,
    ): RatingState {
        when (event) {
            is RatingEvent.Init -> {
                // The check runs asynchronously, and the returned state stores the trigger at once
                // so that later lock and feedback steps can read it.
                performRatingTriggerCheck(event)
                return state.copy(trigger = event.trigger)
            }

            is DialogEvent.OnVisibilityChange -> {
                // Hiding the dialog is not tracked; only showing it counts as a rate tap.
                if (event.visible) {
                    trackingManager.trackRateTapped()
                }
                return state.copy(visible = event.visible, showError = false)
            }

            is RatingEvent.Select -> {
                return state.copy(rating = event.rating, showError = false)
            }

            is RatingEvent.RateClicked -> {
                // Both null and 0 mean no rating was chosen: a rating of 3 goes to SubmitRating,
                // while 0 goes to DismissDialog, which only shows the error.
                if (state.rating != null && state.rating != 0) {
                    sendEvent(DialogEvent.SubmitRating)
                } else {
                    sendEvent(DialogEvent.DismissDialog)
                }
                return state
            }

            is DialogEvent.SubmitRating -> {
                // performRating captures this state, so its rating and trigger are fixed when
                // SubmitRating is reduced.
                performRating(state)
                return state.copy(showError = false)
            }

            is DialogEvent.DismissDialog -> {
                // Show error if no rating is selected
                trackingManager.trackShown()
                // The dialog stays visible; only showError changes, and the next Select or
                // visibility change clears it.
                return state.copy(showError = true)
            }

            is RatingEvent.CloseClicked -> {
                // The dialog is hidden immediately, while the three-month lock is saved in the
                // background before the dismiss effect.
                dismissDialog(state)
                return state.copy(visible = false)
            }

            is DialogEvent.FinishDialog -> {
                finishDialog(state)
                return state.copy(visible = false)
            }

            else -> return state
        }
    }

    /**
     * Same flow as dismissDialog, but locks the trigger for one year instead of three months.
     */
    private fun finishDialog(state: RatingState) =
        viewModelScope.launch(
            dispatcherProvider.default + CoroutineDispatchers.exceptionHandler,
        ) {
            if (state.trigger != null) {
                val lockDate = computeYearLockDate()
                Logger.log("onDismissDialog: Rating Dialog for ${state.trigger} is blocked until $lockDate.")
                ratingDialogPreferences.saveDate(state.trigger.name, lockDate)
            } else {
                Logger.log("onDismissDialog() - Unable to lock the trigger as no trigger has been set.")
            }
            trackingManager.trackDismissed()
            sendEffect(RatingEffect.DismissDialog)
        }

    private fun performRating(state: RatingState) {
        Logger.log("processRating: rating: ${state.rating}")
        viewModelScope.launch(dispatcherProvider.default) {
            trackingManager.trackStarRating(state.rating.toString())
            // Only ratings 4 and 5 request a review; for example, 3 skips it but is still saved as
            // feedback.
            if (state.rating?.let { it in 4..5 } == true) {
                inAppReviewManager.requestReview()
            }
            // With no trigger, no feedback is built or saved, but FinishDialog is still sent.
            buildFeedback(state)?.let { feedback ->
                onSaveRating(feedback)
            }

            sendEvent(DialogEvent.FinishDialog)
        }
    }

    private fun performRatingTriggerCheck(event: RatingEvent.Init): Job =
        viewModelScope.launch(
            dispatcherProvider.default + CoroutineDispatchers.exceptionHandler,
        ) {
            // When offline, the dialog is dismissed without calling the allow check.
            if (connectivityManager.isConnected().not()) {
                sendEffect(RatingEffect.DismissDialog)
                return@launch
            }
            if (isRatingDialogAllowedInteractor.invoke(event.trigger)) {
                sendEvent(DialogEvent.OnVisibilityChange(true))
            } else {
                sendEffect(RatingEffect.DismissDialog)
            }
        }

    /**
     * The lock date is now plus one year, stored as the date-time value's toString text.
     */
    private fun computeYearLockDate(): String = currentDateTimeProvider.now.plusYears(1).toString()

    private fun computeQuarterLockDate(): String = currentDateTimeProvider.now.plusMonths(3).toString()

    /**
     * Returns null when no trigger is set; otherwise the feedback gets a fresh random id, the
     * trigger name as its only category, and is marked ready to send.
     */
    private fun buildFeedback(state: RatingState): Feedback? {
        val time = currentDateTimeProvider.now
        return state.trigger?.let { trigger ->
            Feedback(
                id = UUID.randomUUID().toString(),
                source = FeedbackSource.FEEDBACK_RATINGS.value,
                createdAt = time,
                rating = state.rating,
                categories = listOf(trigger.name),
                readyToSend = true,
            )
        }
    }

    /**
     * Locks the trigger for three months from now, then tracks the dismissal and emits the dismiss
     * effect even when no trigger was set.
     */
    private fun dismissDialog(state: RatingState) =
        viewModelScope.launch(
            dispatcherProvider.default + CoroutineDispatchers.exceptionHandler,
        ) {
            if (state.trigger != null) {
                val lockDate = computeQuarterLockDate()
                Logger.log("onDismissDialog: Rating Dialog for ${state.trigger} is blocked until $lockDate.")
                ratingDialogPreferences.saveDate(state.trigger.name, lockDate)
            } else {
                Logger.log("onDismissDialog() - Unable to lock the trigger as no trigger has been set.")
            }
            trackingManager.trackDismissed()
            sendEffect(RatingEffect.DismissDialog)
        }

    /**
     * The send work is queued only after updateFeedback returns without throwing.
     */
    private suspend fun onSaveRating(feedback: Feedback) {
        try {
            feedbackRepository.updateFeedback(feedback = feedback)
            sendFeedbackWorkRequestInteractor.enqueue()
        } catch (throwable: Throwable) {
            // Cancellation is rethrown so the coroutine stops. Other errors are reported and
            // swallowed, so performRating still sends FinishDialog.
            if (throwable is CancellationException) {
                throw throwable
            }
            ErrorLog.report(throwable)
        }
    }

}
