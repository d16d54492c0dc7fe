/*
 * Sends notification tracking events through TrackingManager. Each method fires one fixed event
 * and passes the notification type where the event takes one; clearTracking resets the manager's
 * source URL instead.
 */
package notifications

import app.tracking5.TrackingEvent
import app.tracking5.TrackingManager

class NotificationTracker(
  private val trackingManager: TrackingManager
) {

  fun trackNotificationReceived(notificationType: String) {
    trackingManager.trackEvent(
      TrackingEvent.MessageCenterClick(
        notificationType
      )
    )
  }

  /**
   * The event sent is MessageCenterDialogCloseClicked with the type, so reports keyed on this
   * method must look for that event name.
   */
  fun trackNotificationOpened(notificationType: String) {
    trackingManager.trackEvent(
      TrackingEvent.MessageCenterDialogCloseClicked(
        notificationType
      )
    )
  }

  fun trackNotificationDismissed(notificationType: String) {
    trackingManager.trackEvent(
      TrackingEvent.MessageCenterDialogPrimaryButtonClicked(
        notificationType
      )
    )
  }

  fun trackNotificationSettingsOpened() {
    trackingManager.trackEvent(TrackingEvent.MessageCenterLeftBehindNotificationClick)
  }

  fun trackNotificationsDisabled() {
    trackingManager.trackEvent(TrackingEvent.MessageCenterOfferUrlNotificationClick)
  }

  fun clearTracking() {
    trackingManager.clearSourceUrl()
  }
}
