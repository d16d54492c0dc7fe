/*
 * Turns a failed sync state into the notification for a screen. It first asks
 * ShouldShowDataSyncErrorInteractor whether the error should be shown, then picks a notification
 * variant from the error type, or the dismissed state when it should not be shown.
 */
package datasync.notification

import app.oneid.error.ErrorType
import app.oneid.error.ErrorTypeMapper
import io.reactivex.rxjava3.core.Single
import sync.SyncStatus

class DataSyncNotificationEventMapper(private val shouldShowDataSyncErrorInteractor: ShouldShowDataSyncErrorInteractor,
                                      private val errorTypeMapper: ErrorTypeMapper
) {

    fun observeNotificationState(syncState: SyncStatus.Failed, screen: Screen): Single<out NotificationState> {

        return when (screen) {
            // GLOBAL is the only Screen value, so this when is exhaustive without an else; adding
            // a Screen value needs a branch here.
            Screen.GLOBAL -> shouldShowDataSyncErrorInteractor
                .shouldShowDataSyncError()
                .map { shouldShowNotification ->
                    mapNotificationState(syncState, shouldShowNotification)
                }
        }
    }

    private fun mapNotificationState(syncState: SyncStatus.Failed, shouldShowNotification: Boolean): NotificationState {

        return if (shouldShowNotification) {
            mapErrorState(syncState)
        } else {
            dismissedState()
        }
    }

    private fun mapErrorState(state: SyncStatus.Failed): NotificationState {

        val errorType = errorTypeMapper.mapErrorType(state.throwable)

        // Blocked errors map to AkamaiError, connection errors to NetworkError, and every other
        // type to the generic Error; each variant carries the failure's lastUpdate.
        return when (errorType) {
            is ErrorType.BlockedError -> NotificationState.AkamaiError(state.lastUpdate)
            is ErrorType.ConnectionError -> NotificationState.NetworkError(state.lastUpdate)
            else -> NotificationState.Error(state.lastUpdate)
        }
    }

    private fun dismissedState() = NotificationState.DismissedError
}
