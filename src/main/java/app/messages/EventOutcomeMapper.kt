/*
 * Maps a notification state for a screen to an Outcome, sending each state to the mapper that
 * handles it.
 */
package app.messages

import datasync.notification.NotificationState
import datasync.notification.Screen

class EventOutcomeMapper(
    private val networkErrorMapper: NetworkErrorMapper,
    private val akamaiErrorCreator: AkamaiErrorCreator,
    private val errorMapper: ScreenErrorMapper,
) {
    fun map(
        screen: Screen,
        event: NotificationState,
    ): Outcome {
        // This when has no else branch, so a new NotificationState kind needs a branch here. Only
        // the Error branch uses screen.
        return when (event) {
            NotificationState.DismissedError -> Outcome.DismissedError
            NotificationState.Success -> Outcome.Success
            is NotificationState.Error -> errorMapper.map(screen, event)
            is NotificationState.NetworkError -> networkErrorMapper.map(event)
            is NotificationState.AkamaiError -> akamaiErrorCreator.create()
        }
    }
}
