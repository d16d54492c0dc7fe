/*
 * Drives the feedback screen and its topic-request banner as an event-reduced state machine.
 * BaseViewModel hands each FeedbackEvent to reduce, which sends ViewEvents to reduceState and
 * BannerEventBase events to reduceBanner. Submissions are mapped into Feedback records and passed
 * to the work-request interactor on the IO dispatcher. Failures other than cancellation are
 * reported to ErrorLog. Timed transitions go through pushDelayed, which posts a follow-up event
 * after a delay and so chains the success and banner phases.
 */
package app.flags3

import androidx.lifecycle.viewModelScope
import dispatchers.CoroutineDispatchers
import dispatchers.DispatcherProvider
import logging.ErrorLog
import app.feedback2.FeedbackApi
import logging.Logger
import app.resource.BaseViewModel
import app.support2.SendFeedbackWorkRequestInteractor
import feedback.ui.FeedbackStateFactory
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

internal class FeedbackViewModel(
    private val mapper: FeedbackRequestMapper,
    private val uiMapper: FeedbackStateFactory,
    private val dispatcherProvider: DispatcherProvider,
    private val sendFeedbackWorkRequestInteractor: SendFeedbackWorkRequestInteractor,
    private val trackingManager: FeedbackApi
) : BaseViewModel<FeedbackViewState, FeedbackEvent, Any>(
    initialState = FeedbackViewState(),
    uiDispatcher = dispatcherProvider.main,
    eventDispatcher = dispatcherProvider.default
) {

    companion object {}

    init {
        // Posted at construction so the initial state leaves loading and shows the inline mode.
        sendEvent(ViewEvent.Loaded)
    }

    /**
     * Posted only by this view model, after a topic request is sent, to blank the banner's success
     * model.
     */
    private sealed class BannerEvent : BannerEventBase.Internal() {

        data object OnDismissBanner : BannerEvent()

    }

    /**
     * Internal view events; those posted here go through pushDelayed to step through the dialog
     * and success phases.
     */
    private sealed class UiEvent : ViewEvent.Internal() {

        data object OnShowDialog : UiEvent()

        data class OnShowInline(val visible: Boolean) : UiEvent()

        data object OnShowSuccess : UiEvent()

        data object OnDismissSuccess : UiEvent()

        data object OnFinishedSuccess : UiEvent()
    }

    private fun performTopicFeedback(
        state: FeedbackState
    ) {
        Logger.logD("performTopicFeedback: state: $state")
        // Runs on the IO dispatcher, so the mapping and the interactor call stay off the main
        // dispatcher.
        viewModelScope.launch(dispatcherProvider.io + CoroutineDispatchers.exceptionHandler) {
            val feedback = mapper.buildFeedbackRequest(state)
            // withComment is true only when Submit kept a non-blank message, since reduceState
            // sets it to null otherwise and the mapper turns null into an empty comment.
            trackingManager.trackFeedbackSubmitClick(
                rating = feedback.rating ?: -1,
                withComment = feedback.comment.isNotEmpty(),
                topics = state.path.orEmpty()
            )

            try {
                sendFeedbackWorkRequestInteractor.execute(feedback)
            } catch (ex: CancellationException) {
                // Rethrowing lets coroutine cancellation propagate; any other failure is only
                // reported, so a failed send leaves the screen's success flow unchanged.
                throw ex
            } catch (ex: Throwable) {
                ErrorLog.report(ex)
            }
        }
    }

    /**
     * Sends a banner topic request with the same cancellation and error handling as
     * performTopicFeedback, but without tracking.
     */
    private fun performTopicRequest(topic: String?) {
        Logger.logD("performTopicRequest: state: $state")
        viewModelScope.launch(dispatcherProvider.io + CoroutineDispatchers.exceptionHandler) {
            val feedback = mapper.buildTopicRequest(topic)
            try {
                sendFeedbackWorkRequestInteractor.execute(feedback)
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Throwable) {
                ErrorLog.report(ex)
            }
        }
    }

    /**
     * The launched job is not kept, so a scheduled event is delivered even if the state has moved
     * on, unless viewModelScope is cancelled first.
     */
    private fun pushDelayed(
        duration: Long,
        event: FeedbackEvent
    ) {
        viewModelScope.launch(dispatcherProvider.io + CoroutineDispatchers.exceptionHandler) {
            delay(duration)
            sendEvent(event)
        }
    }

    /**
     * Besides returning the next state, some branches launch work (tracking, sends, delayed
     * events), so reducing the same event twice repeats that work.
     */
    private fun reduceState(state: FeedbackState, event: ViewEvent): FeedbackState {
        return when (event) {
            is ViewEvent.Loaded -> {
                state.copy(
                    isLoading = false,
                    displayMode = DisplayMode.Inline
                )
            }

            is ViewEvent.Refresh -> {
                // The screen view is tracked on each Refresh, not on Loaded.
                trackingManager.trackFeedbackScreen()
                state.copy(
                    isLoading = true,
                    displayMode = DisplayMode.Inline
                )
            }

            is ViewEvent.RatingChanged -> {
                // Stored as received; the mapper adds one before sending.
                state.copy(rating = event.rating)
            }

            is ViewEvent.PathChanged -> {
                val path = event.path
                // Each path change while still inline schedules the dialog after 500 ms. Once
                // Dialog is shown, later changes only update the path.
                if (state.displayMode is DisplayMode.Inline) {
                    pushDelayed(
                        duration = 500L,
                        event = UiEvent.OnShowDialog
                    )
                }
                state.copy(path = path)
            }

            is ViewEvent.MessageChanged -> {
                val message = event.message
                state.copy(message = message)
            }

            is ViewEvent.Submit -> {
                // The message is kept only when the event is valid and the text is non-blank. For
                // example, valid with "  " or invalid with "Hi" both send null.
                val message = if (event.valid && state.message.isNullOrBlank().not()) {
                    state.message
                } else {
                    null
                }

                val feedbackState = state.copy(
                    message = message
                )

                // The send uses the state before the reset, so path and rating reach the mapper
                // even though the returned state clears path and message.
                performTopicFeedback(feedbackState)
                pushDelayed(
                    duration = 500L,
                    event = UiEvent.OnShowSuccess
                )

                // Starts the success sequence: Success(false) now, true after 500 ms, false again
                // 3500 ms later, then a full reset 500 ms after that, about 4.5 s in all.
                feedbackState.copy(
                    isLoading = true,
                    displayMode = DisplayMode.Success(
                        uiModel = uiMapper.buildSuccessState(false)
                    ),
                    path = null,
                    message = null
                )
            }

            is UiEvent.OnShowInline -> {
                state.copy(
                    isLoading = event.visible,
                    displayMode = DisplayMode.Inline
                )
            }

            is UiEvent.OnShowDialog -> {
                state.copy(
                    isLoading = true,
                    displayMode = DisplayMode.Dialog
                )
            }

            is UiEvent.OnShowSuccess -> {
                pushDelayed(
                    duration = 3500L,
                    event = UiEvent.OnDismissSuccess
                )
                state.copy(
                    isLoading = true,
                    displayMode = DisplayMode.Success(uiMapper.buildSuccessState(true))
                )
            }

            is UiEvent.OnDismissSuccess -> {
                pushDelayed(
                    duration = 500L,
                    event = UiEvent.OnFinishedSuccess
                )
                state.copy(
                    isLoading = true,
                    displayMode = DisplayMode.Success(uiMapper.buildSuccessState(false))
                )
            }

            is UiEvent.OnFinishedSuccess -> FeedbackState()

            else -> state
        }
    }

    /**
     * The banner keeps its own state beside feedbackState. Its Submit sends a topic request and
     * later swaps in a blank success model.
     */
    private fun reduceBanner(
        state: CaptureResultWrapper,
        event: BannerEventBase
    ): CaptureResultWrapper {
        return when (event) {
            is BannerEventBase.Reset -> CaptureResultWrapper()
            is BannerEventBase.MessageChanged -> {
                val message = event.text
                // Typing only ever hides the banner. If it is shown, it stays shown only while the
                // text is blank, so typing "a" hides it. If it is hidden, editing never shows it.
                val isVisible = if (state.visible) {
                    message.isBlank()
                } else {
                    false
                }

                state.copy(
                    visible = isVisible,
                    message = message
                )
            }

            is BannerEventBase.Submit -> {
                // Blank text sets visible to true instead of sending. Non-blank text is sent, the
                // field is cleared and the success model is shown until OnDismissBanner arrives
                // 3500 ms later.
                if (state.message.isNotBlank()) {
                    performTopicRequest(topic = state.message)
                    pushDelayed(
                        duration = 3500L,
                        event = BannerEvent.OnDismissBanner
                    )
                    state.copy(
                        visible = false,
                        message = "",
                        uiModel = uiMapper.buildVisibleSuccessState()
                    )
                } else {
                    state.copy(visible = true)
                }
            }

            is BannerEvent.OnDismissBanner -> {
                // Only the model changes; visible and message stay as Submit left them.
                state.copy(
                    uiModel = uiMapper.buildBlankSuccessState()
                )
            }

            else -> state
        }
    }

    override fun reduce(
        state: FeedbackViewState,
        event: FeedbackEvent
    ): FeedbackViewState {
        return when (event) {
            is ViewEvent -> {
                state.copy(
                    feedbackState = reduceState(state.feedbackState, event)
                )
            }

            is BannerEventBase -> {
                state.copy(
                    bannerState = reduceBanner(state.bannerState, event)
                )
            }
        }
    }
}
