/*
 * Drives the message center dialog by turning screen events into new ScreenState values and
 * one-off effects. On Init or an error retry, the reducer launches a background check of the
 * redirect data. The check reports back by sending OnRedirectConditionCheckDone, which ends
 * loading and sets the error and redirect flags. Button events navigate, retry or dismiss. Both
 * dismissal events cancel every check still running.
 */
package app.dialog.state

import androidx.lifecycle.viewModelScope
import dispatchers.DispatcherProvider
import app.messagecenter2.AncillaryDescriptionProvider
import app.messagecenter2.AncillaryTitleProvider
import redirect.RedirectData
import app.resource.BaseViewModel
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import messageCenter.MessageCenterRedirectConditionChecker
import notifications.NotificationTracker

/**
 * It is responsible for managing the state and logic of the message center dialog.
 * It handles the process of verifying whether the redirect from the notification is still valid
 * based on provided conditions and managing loading states and potential errors during the check.
 */
internal class MessageCenterDialogViewModel(
    private val dispatcherProvider: DispatcherProvider,
    private val conditionChecker: MessageCenterRedirectConditionChecker,
    private val primaryButtonTextMapper: AncillaryTitleProvider,
    private val secondaryButtonTextMapper: AncillaryDescriptionProvider,
    private val messageCenterTrackingManager: NotificationTracker,
) : BaseViewModel<ScreenState, ScreenEvent, ScreenEffect>(
    initialState = ScreenState(),
    uiDispatcher = dispatcherProvider.main,
    eventDispatcher = dispatcherProvider.default,
) {

    /**
     * Holds the checks launched by runRedirectConditionChecker. Entries are removed only by
     * clearJobs, so each retry adds another Job until the dialog is dismissed.
     */
    private val pendingJobs = mutableListOf<Job>()

    /**
     * Goes into every check coroutine, so a thrown error still ends the loading state instead of
     * leaving isLoading true.
     */
    private val exceptionHandler = ExceptionHandler(this)

    class ExceptionHandler(private val viewModel: MessageCenterDialogViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {
        // Turns any uncaught throwable from a check into a Fail result with DATA_DOWNLOAD_FAILED,
        // so the reducer follows the data loading error path. Cancellation from clearJobs never
        // reaches this handler.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("CoroutineExceptionHandler got $exception")
            viewModel.sendEvent(
                OnRedirectConditionCheckDone(
                    MessageCenterRedirectConditionChecker.Result.Fail(
                        MessageCenterRedirectConditionChecker.FailureReason.DATA_DOWNLOAD_FAILED
                    )
                )
            )
        }
    }

    private fun clearJobs() {
        pendingJobs.forEach {
            it.cancel()
        }
        pendingJobs.clear()
    }

    override fun reduce(state: ScreenState, event: ScreenEvent): ScreenState =
        when (event) {
            is ScreenEvent.Init -> {
                // Reads redirect data from the current state. OnViewDataUpdated therefore has to
                // be handled first, or the check runs against the initial ScreenState's data.
                runRedirectConditionChecker(state.viewData.redirectData)
                state.copy(
                    isLoading = true,
                    hasDataLoadingError = false,
                    canRedirect = false
                )
            }
            is OnRedirectConditionCheckDone -> {
                // Loading ends whether the check passed or failed. Both flags come from the result
                // carried by the event.
                state.copy(
                    isLoading = false,
                    hasDataLoadingError = event.isDataDownloadFailed,
                    canRedirect = event.isPending
                )
            }
            is ScreenEvent.OnViewDataUpdated -> {
                val notificationType = event.viewData.redirectData.notificationType
                state.copy(
                    viewData = event.viewData,
                    primaryButtonText = primaryButtonTextMapper.getTitle(notificationType),
                    secondaryButtonText = secondaryButtonTextMapper.getDescription(
                        notificationType
                    )
                )
            }
            is ScreenEvent.OnPrimaryButtonClicked -> {
                // Uses the view data carried by the event, not the state, for both the tracked
                // status name and the navigation target.
                messageCenterTrackingManager.trackNotificationDismissed(event.viewData.status.name)
                sendEffect(ScreenEffect.Navigate(event.viewData.redirectData))
                state
            }
            is ScreenEvent.OnSecondaryButtonClicked -> {
                // The error flag comes from the event. When it is set, the button acts as a retry
                // and resets the flags exactly as Init does. Otherwise it navigates to the default
                // redirect target.
                if (event.hasDataLoadingError) {
                    runRedirectConditionChecker(state.viewData.redirectData)
                    state.copy(
                        isLoading = true,
                        hasDataLoadingError = false,
                        canRedirect = false
                    )
                } else {
                    sendEffect(ScreenEffect.Navigate(RedirectData.Default))
                    state
                }
            }
            is ScreenEvent.OnCloseClicked -> {
                // Only asks the view to dismiss. Running checks are cancelled only by the two
                // dismissal events below.
                sendEffect(ScreenEffect.DismissDialog)
                state
            }
            is ScreenEvent.OnDismissedByUser -> {
                messageCenterTrackingManager.trackNotificationOpened(state.viewData.status.name)
                clearJobs()
                state
            }
            is ScreenEvent.OnDismissedAutomatically -> {
                clearJobs()
                state
            }
        }

    private fun runRedirectConditionChecker(redirectData: RedirectData) {
        // Earlier checks are not cancelled here. Overlapping checks each send their own result,
        // and the state reflects whichever arrives last.
        addJob(
            viewModelScope.launch(dispatcherProvider.io + exceptionHandler) {
                val checkResult = conditionChecker.checkCondition(redirectData)
                sendEvent(OnRedirectConditionCheckDone(checkResult))
            }
        )
    }

    private fun addJob(job: Job) {
        pendingJobs.add(job)
    }
}
