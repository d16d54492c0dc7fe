/*
 * Wraps the screen-specific sync message for a generic error in an Error outcome, using the
 * event's last success time.
 */
package app.messages

import datasync.notification.NotificationState
import datasync.notification.Screen

class ScreenErrorMapper(
    private val messageFactory: SyncMessageFactory,
) {
    fun map(
        screen: Screen,
        event: NotificationState.Error,
    ): Outcome.Error =
        Outcome.Error(
            message = messageFactory.create(
                screen,
                event.lastSuccess,
            ),
        )
}
