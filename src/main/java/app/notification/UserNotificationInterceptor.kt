/*
 * Shows user-visible notifications, first syncing data when the notification type carries no
 * payload. handleMetadata chains an optional PUSH_NOTIFICATION sync before posting through
 * NotificationPoster with the metadata's id and tag. A failed sync is reported with the device's
 * idle state and then ignored, so the notification is still shown.
 */
package app.notification

import io.reactivex.rxjava3.core.Completable
import android.content.Context
import android.os.PowerManager
import app.sync.SyncCoordinator
import app.sync.SyncTrigger
import notifications2.NotificationType
import logging.ErrorLog
import logging.Logger
import java.io.IOException

class UserNotificationInterceptor(
  private val notificationDisplayer: NotificationPoster,
  private val triggerRefreshInteractor: SyncCoordinator,
  private val context: Context
) {
  /**
   * Lazy, so the system service is looked up only when a failed sync needs the power state, and at
   * most once.
   */
  private val powerManagerLazy: Lazy<PowerManager?> = lazy { fetchPowerManager() }

  /**
   * Handles the [NotificationMetadata]
   */
  fun handleMetadata(metadata: NotificationMetadata): Completable {
    // Only DisplayNotificationMetadata is accepted; any other type fails the returned Completable
    // with IllegalArgumentException.
    if (metadata !is NotificationMetadata.DisplayNotificationMetadata) return Completable.error(IllegalArgumentException("Unsupported notification metadata type"))
    // The tag doubles as the notification type. The sync completes before andThen starts the
    // display.
    return NotificationType.fromString(metadata.tag)
      .let(::triggerRefreshForType)
      .andThen(handleWithFallback(metadata))
  }

  private fun handleWithFallback(metadata: NotificationMetadata): Completable {
    // onErrorResumeNext re-emits the same error, so display failures reach the subscriber
    // unchanged.
    return Completable.fromAction { displayNotification(metadata) }.onErrorResumeNext { Completable.error(it) }
  }

  private fun triggerRefreshForType(notificationType: NotificationType): Completable {
    // For types where hasPayload is true, no sync runs and the display follows at once.
    return if (notificationType.hasPayload()) {
      Completable.complete()
    } else {
      // The failure is recorded with the power state, and onErrorComplete then turns it into
      // completion, so display still happens.
      triggerRefreshInteractor.observeSync(SyncTrigger.PUSH_NOTIFICATION)
        .doOnError {
          ErrorLog.e(
            IOException("Hard trigger refresh failed. Device is in ${describePowerState()} state.")
          )
        }
        .onErrorComplete()
    }
  }

  private fun describePowerState(): String {
    // true maps to IDLE and false to INTERACTIVE. A missing PowerManager gives null and maps to
    // UNKNOWN.
    return when (getPowerManager()?.isDeviceIdleMode) {
      true -> "IDLE"
      false -> "INTERACTIVE"
      else -> "UNKNOWN"
    }
  }

  /**
   * @return a [PowerManager] from the system service if available or null
   */
  private fun getPowerManager(): PowerManager? = powerManagerLazy.value

  /**
   * A lookup exception is logged and gives null. A non-PowerManager result also gives null through
   * the as? cast.
   */
  private fun fetchPowerManager(): PowerManager? {
    return try {
      context.getSystemService(Context.POWER_SERVICE) as? PowerManager
    } catch (throwable: Throwable) {
      Logger.log("Unable to get PowerManager instance - ${throwable.localizedMessage}")
      null
    }
  }

  private fun displayNotification(metadata: NotificationMetadata) {
    // Non-display metadata is ignored here without error.
    if (metadata !is NotificationMetadata.DisplayNotificationMetadata) return
    // The id and tag together identify the notification, so a later one with the same pair
    // replaces it.
    notificationDisplayer.notifyWithTag(metadata.id, metadata.tag, metadata.notification)
  }
}
