package app.notification2

import notifications2.NotificationType

/**
 * Default push notification data.
 *
 * @property notificationType custom notification's types
 * @property title title of notification
 * @property message text of notification
 * @property notificationData contains received notification data which will be processed in the app logic
 */
data class DefaultNotificationData(
    override val notificationType: NotificationType,
    override val title: String?,
    override val message: String,
    override val notificationData: Map<String, String>,
    override val notificationId: String?,
    override val isShowMarkAsRead: Boolean
) : NotificationData
