/*
 * Turns a boarding-pass insert event into a posted notification without blocking the caller.
 * notifyInBackground wraps the whole chain in one Completable that runs on the computation
 * scheduler. Inside it, the event becomes notification data through the data factory, the data
 * becomes a Notification through the notification factory, and the result is posted under a fresh
 * id. Nothing is built or posted until the returned Completable is subscribed.
 */
package app.boardingpass5

import android.app.Notification
import app.boardingpass.BoardingPassInsertEvent
import app.dispatch.DispatcherProvider
import app.notification.NotificationPoster
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.ThreadLocalRandom

class BoardingPassAvailableNotifier(
    private val boardingPassAvailableNotificationFactory: BoardingPassNotificationFactory,
    private val notificationDisplayer: NotificationPoster,
    private val boardingPassAvailableNotificationDataFactory: BoardingPassNotificationDataFactory,
    private val schedulers: DispatcherProvider) {

    fun notifyInBackground(boardingPassInsertEvent: BoardingPassInsertEvent): Completable {
        // fromCallable defers the work to subscription time, and any exception thrown while
        // building or posting reaches the subscriber as onError.
        return Completable.fromCallable {
            buildNotification(boardingPassInsertEvent)
                .showNotification()
        }.subscribeOn(schedulers.computation)
    }

    private fun buildNotification(boardingPassInsertEvent: BoardingPassInsertEvent): Notification {
        return boardingPassInsertEvent
            .createNotificationData()
            .toNotification()
    }

    private fun BoardingPassNotificationData.toNotification() = boardingPassAvailableNotificationFactory.createNotification(this)

    private fun BoardingPassInsertEvent.createNotificationData() = boardingPassAvailableNotificationDataFactory.toNotificationData(this)

    // A random id keeps each notification from replacing an earlier one
    private fun Notification.showNotification() {
        val notificationId = ThreadLocalRandom.current().nextInt()
        notificationDisplayer.notify(notificationId, this)
    }
}
