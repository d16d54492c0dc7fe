/*
 * Reports to the tracking listener whether the system currently allows this app's notifications,
 * as one of two permission user properties.
 */
package app.notification

import app.tracking5.TrackingListener
import app.tracking5.UserProperty
import notifications2.NotificationSettings

class NotificationPermissionTracker(
    private val tracker: TrackingListener,
    areNotificationsEnabledChecker: NotificationSettings
) {

    private val notificationsEnabledChecker = areNotificationsEnabledChecker

    /**
     * Tracks if notification permission is set to enable or disable
     */
    fun trackPermissionState() {
        // The setting is read on every call, so the property reflects its state at that moment.
        // Enabled maps to Granted and anything else maps to Declined.
        if (notificationsEnabledChecker.isNotificationsEnabled()) tracker.onProperty(
            UserProperty.NotificationPermission.NotificationPermissionGranted
        ) else tracker.onProperty(
            UserProperty.NotificationPermission.NotificationPermissionDeclined
        )
    }

}
