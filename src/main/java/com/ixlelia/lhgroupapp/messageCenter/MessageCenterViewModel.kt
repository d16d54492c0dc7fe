/*
 * Drives the message center screen as a reducer: each event yields a new ScreenState, while
 * loading, marking as read, tracking and popups run as side effects. Opening the screen first
 * reads stored messages. It then shows them with loading set and fetches from the network. Each
 * result comes back through sendEvent as a DataResult event and is reduced like a user event.
 * Clicks and pushed JSON payloads end in effects such as ShowPopup or navigation, not in state
 * changes. Screen-view tracking fires at most once per view model, gated by shouldTrackState.
 */
package com.ixlelia.lhgroupapp.messageCenter

import dispatchers.CoroutineDispatchers
import dispatchers.DispatcherProvider
import messagecenter.NotificationRepository
import androidx.lifecycle.viewModelScope
import app.config2.FeatureFlags2
import app.messagecenter.MessageCenterViewData
import app.messagecenter.ScreenState
import app.messagecenter2.MessageCenterGrouper
import app.messagecenter2.MessageCenterUiModel
import app.messagecenter2.MessageCenterViewDataMapper
import app.resource.BaseViewModel
import app.tracking5.ScreenRoute
import app.tracking5.TrackingManager
import kotlinx.coroutines.launch
import messageCenter.GetStoredMessagesInteractor
import messageCenter.MarkMessagesAsReadInteractor
import messageCenter.MessageCenterLoadNetworkMessagesInteractor
import notifications.NotificationTracker
import notifications2.NotificationType

/**
 * The base reducer gets a default-constructed ScreenState and the main and io dispatchers; the
 * work launched below runs on the default dispatcher instead.
 */
internal class MessageCenterViewModel constructor (
    private val dispatcherProvider: DispatcherProvider,
    private val getStoredMessagesInteractor: GetStoredMessagesInteractor,
    private val loadNetworkMessagesInteractor: MessageCenterLoadNetworkMessagesInteractor,
    private val markMessagesAsReadInteractor: MarkMessagesAsReadInteractor,
    private val messageCenterTrackingManager: NotificationTracker,
    private val trackingManager: TrackingManager,
    private val uiModelMapper: MessageCenterGrouper,
    private var jsonMapMessageCenterDataMapper: NotificationRepository,
    private var viewDataMapper: MessageCenterViewDataMapper,
    private val featureConfig: FeatureFlags2
) : BaseViewModel<ScreenState, MessageCenterEvent, MessageCenterAction>(
    ScreenState(),
    dispatcherProvider.main,
    dispatcherProvider.io
) {
    /**
     * Set to false after the first screen route is tracked, so later events never reach
     * trackMessageCenterEvent.
     */
    private var shouldTrackState: Boolean = true

    /**
     * Statuses whose clicked items open as a popup instead of navigating, and only while the
     * popups feature flag is on.
     */
    private val popupEligibleProducts = listOf(
        NotificationType.DIGITAL_BAGGAGE_RECEIPT,
        NotificationType.DELAYED_BAGGAGE,
        NotificationType.OFFER_URL,
        NotificationType.OFFER_NOURL,
        NotificationType.PERFECT_MOMENT_ANCILLARY_ADVANCE_SEAT_RESERVATION,
        NotificationType.PERFECT_MOMENT_ANCILLARY_CASH_UPGRADE,
        NotificationType.PERFECT_MOMENT_ANCILLARY_FIRST_BAG,
        NotificationType.PERFECT_MOMENT_ANCILLARY_EXTRA_LEGROOM_SEAT_ELS,
        NotificationType.PERFECT_MOMENT_ANCILLARY_PREFERRED_ZONE_SEAT_PZS,
        NotificationType.PERFECT_MOMENT_ANCILLARY_BUSINESS_CLASS_EXTRA_SPACE_SEAT_PAS,
        NotificationType.PERFECT_MOMENT_ANCILLARY_ECONOMY_LEGROOM_SEAT_FLS,
        NotificationType.PERFECT_MOMENT_ANCILLARY_COMPENSAID_CPS,
        NotificationType.PERFECT_MOMENT_ANCILLARY_LOUNGE_PASS_LNP,
        NotificationType.PERFECT_MOMENT_ANCILLARY_LUGGAGE_TRANSPORTATION_TO_AIRPORT_ATR,
        NotificationType.PERFECT_MOMENT_ANCILLARY_ON_BOARD_DELIGHTS_PRO,
        NotificationType.PERFECT_MOMENT_ANCILLARY_LANNETIX_TEASER_FNT,
        NotificationType.DELAYED_LUGGAGE,
        NotificationType.DELAYED_LUGGAGE_RUSHED,
        NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION,
        NotificationType.DELAYED_LUGGAGE_RUSHED_WAIT_OPTION_INPERSON,
        NotificationType.DELAYED_LUGGAGE_BUS_TRAIN
    )

    private fun markMessagesAsRead() {
        viewModelScope.launch(dispatcherProvider.default + CoroutineDispatchers.exceptionHandler) {
            markMessagesAsReadInteractor.execute()
        }
    }

    /**
     * Every branch that needs I/O only launches a coroutine and returns a state at once; the
     * outcome arrives later as a DataResult event passing through here again.
     */
    override fun reduce(
        state: ScreenState,
        event: MessageCenterEvent
    ): ScreenState {
        val newState = when (event) {
            is MessageCenterEvent.OnInit -> performRequestFromState(state, RequestType.GET_STORED)
            is MessageCenterEvent.OnRetry -> performRequestFromState(state, RequestType.GET_UPDATED)
            is MessageCenterEvent.OnJsonReceived -> state.also {
                // The state stays as it is; the popup is sent later from the launched coroutine.
                emitShowPopupEffect(event)
            }
            is MessageCenterEvent.OnItemClick -> state.also {
                handleViewDataClicked(event.viewData)
            }
            is MessageCenterEvent.OnBack -> state.also {
                sendEffect(MessageCenterAction.NavigateBack)
            }
            is DataResult.OnMessageCenterStorageDataFetched -> performRequestFromData(event, RequestType.GET_UPDATED)
            is DataResult.OnMessageCenterDataDownloaded -> run {
                // Messages are marked as read once the network step ends, whether it succeeded or
                // failed.
                markMessagesAsRead()
                // Replaces the whole state, so the stored model shown during loading is swapped
                // for the freshly grouped one.
                ScreenState(
                    data = event.uiModel,
                    emptyState = event.uiModel.isEmpty,
                    showErrorBanner = false
                )
            }

            is DataResult.OnMessageCenterDataDownloadFailed -> run {
                markMessagesAsRead()
                // The last data is kept, so the stored list stays visible under the banner.
                state.showErrorBanner()
            }

            else -> state
        }

        if (shouldTrackState) {
            // Gets the state from before this event, so for a failure the route is chosen from the
            // data shown before the banner.
            trackMessageCenterEvent(event, state)
        }
        return newState
    }

    /**
     * Used for init and retry. Data, empty flag and banner flag carry over while loading, so after
     * a failure a retry keeps the banner until the new result arrives.
     */
    private fun performRequestFromState(
        lastState: ScreenState,
        type: RequestType
    ) = startRequest(
        type,
        lastState.data,
        lastState.emptyState,
        lastState.showErrorBanner
    )

    /**
     * Second step of the load: the stored model becomes the shown data and the network refresh
     * starts, with any banner cleared.
     */
    private fun performRequestFromData(
        event: DataResult.OnMessageCenterStorageDataFetched,
        type: RequestType
    ) = startRequest(type, event.uiModel, event.uiModel.isEmpty, false)

    private fun startRequest(
        type: RequestType,
        lastModel: MessageCenterUiModel,
        emptyState: Boolean,
        showErrorBanner: Boolean
    ): ScreenState {
        viewModelScope.launch(dispatcherProvider.default) {
            doPerformRequest(type)
        }
        // Returned at once, before the launched request can finish.
        return ScreenState(
            data = lastModel,
            loading = true,
            emptyState = emptyState,
            showErrorBanner = showErrorBanner
        )
    }

    private suspend fun doPerformRequest(type: RequestType) {
        try {
            // GET_STORED comes only from OnInit; OnRetry and a stored-data result both go to the
            // network.
            if (type == RequestType.GET_STORED) {
                getStoredData()
            } else {
                loadNetworkData()
            }
        } catch (exception: Exception) {
            // A failing stored read also ends here, so the screen shows the banner and the network
            // step is skipped.
            sendEvent(DataResult.OnMessageCenterDataDownloadFailed(exception))
        }
    }

    private fun handleViewDataClicked(viewData: MessageCenterViewData) {
        messageCenterTrackingManager.trackNotificationReceived(
            viewData.redirectData.payload().toString()
        )
        // A popup needs both the feature flag and a status from popupEligibleProducts; anything
        // else navigates to its redirect target.
        if (viewData.isPopupEligible()) {
            sendEffect(MessageCenterAction.ShowPopup(viewData))
        } else {
            sendEffect(MessageCenterAction.NavigateToItemDestination(viewData.redirectData))
        }
    }

    private fun MessageCenterViewData.isPopupEligible() =
        featureConfig.popups && status in popupEligibleProducts

    private fun emitShowPopupEffect(pushPayload: MessageCenterEvent.OnJsonReceived) {
        viewModelScope.launch(dispatcherProvider.default + CoroutineDispatchers.exceptionHandler) {
            // blockingGet waits for the parse on this coroutine's thread; if the returned optional
            // is empty, no effect is sent.
            val maybeViewData = jsonMapMessageCenterDataMapper.parseMessages(
                pushPayload.jsonData
            ).blockingGet()

            if (maybeViewData.isPresent) {
                val viewData = viewDataMapper.map(maybeViewData.get())
                // Tracking runs before the popup effect, and only for pushed payloads, not for
                // clicked items.
                handleTracking(viewData)
                sendEffect(MessageCenterAction.ShowPopup(viewData))
            }
        }
    }

    private fun handleTracking(viewData: MessageCenterViewData) {
        // The checks exclude each other: view data that matches both takes only the first branch.
        if (viewData.isOfferUrl) {
            messageCenterTrackingManager.trackNotificationsDisabled()
        } else if (viewData.isDelayedLuggage) {
            messageCenterTrackingManager.trackNotificationSettingsOpened()
        }
    }

    /**
     * Groups the stored messages into a UI model and hands them back to reduce, which then starts
     * the network refresh.
     */
    private suspend fun getStoredData() {
        val messages = getStoredMessagesInteractor.execute()
        val data = uiModelMapper.group(messages)
        sendEvent(DataResult.OnMessageCenterStorageDataFetched(data))
    }

    private fun ScreenState.showErrorBanner(): ScreenState {
        // Only the first failure in a row clears tracking; a retry keeps the banner flag set, so a
        // repeated failure skips the clear.
        if (!showErrorBanner) {
            messageCenterTrackingManager.clearTracking()
        }
        // Example: emptyState false with no grouped messages becomes true, so the empty view shows
        // beside the banner.
        return copy(
            data = data,
            loading = false,
            emptyState = emptyState || data.isEmpty,
            showErrorBanner = true
        )
    }

    private suspend fun loadNetworkData() {
        // The value of load() is dropped by let, and the messages come from storage again once the
        // load returns; if load throws, the re-read is skipped and doPerformRequest's catch
        // handles it.
        val messages = loadNetworkMessagesInteractor.load().let { getStoredMessagesInteractor.execute() }
        val data = uiModelMapper.group(messages)
        sendEvent(DataResult.OnMessageCenterDataDownloaded(data))
    }

    private fun trackMessageCenterEvent(event: MessageCenterEvent, lastState: ScreenState) {
        // Example: stored data with no messages tracks MessageCenterNoMessages; a failure after a
        // non-empty stored list tracks MessageCenterList. Other events choose no route.
        val route = when (event) {
            is DataResult.OnMessageCenterStorageDataFetched ->
                when (event.uiModel.isEmpty) {
                    true -> ScreenRoute.MessageCenterNoMessages
                    else -> ScreenRoute.MessageCenterList
                }

            is DataResult.OnMessageCenterDataDownloadFailed ->
                when (lastState.data.isEmpty) {
                    true -> ScreenRoute.MessageCenterNoMessages
                    else -> ScreenRoute.MessageCenterList
                }

            else ->
                null
        }

        route?.also {
            trackingManager.trackScreen(it)
            shouldTrackState = false
        }
    }

    private enum class RequestType {
        GET_STORED,
        GET_UPDATED
    }

    /**
     * Internal results sent back through sendEvent; extending the view event base lets the same
     * reduce handle them.
     */
    sealed class DataResult: MessageCenterEvent.ViewEventBase() {
        data class OnMessageCenterDataDownloaded(val uiModel: MessageCenterUiModel) : DataResult()
        data class OnMessageCenterStorageDataFetched(val uiModel: MessageCenterUiModel) : DataResult()
        data class OnMessageCenterDataDownloadFailed(val error: Exception) : DataResult()
    }
}
