/*
 * Wraps cancelling every notification in a Completable, so nothing is cancelled until a subscriber
 * subscribes.
 */
package app.notification

import io.reactivex.rxjava3.core.Completable

class NotificationCleanupInteractor(
  private val notificationCleaner: LazyNotificationManager
) {

  fun cleanupNotifications(): Completable {
    return Completable.fromAction { runCleanup() }
  }

  private fun runCleanup() {
    notificationCleaner.cancelAll()
  }
}
