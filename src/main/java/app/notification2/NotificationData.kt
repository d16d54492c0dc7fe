package app.notification2

import notifications2.NotificationType

/**
 * Base interface for push notification data.
 */
sealed interface NotificationData {
    /**
     * Custom notification's types
     */
    val notificationType: NotificationType

    /**
     * Id taken from [notificationId] if present, otherwise from [message].
     */
    fun id(): Int {
        // Prefers the hash of notificationId. Without one, notifications with equal message text
        // get the same id. Hashes can collide or be negative.
        val notificationId = this.notificationId
        return if (notificationId != null) {
            notificationId.hashCode()
        } else {
            message.hashCode()
        }
    }

    /**
     * Push notification title
     */
    val title: String?

    /**
     * Push notification message body
     */
    val message: String

    /**
     * Contains received notification data which will be processed in the app logic
     */
    val notificationData: Map<String, String>

    /**
     * Push Notification Id
     */
    val notificationId: String?

    /**
     * Whether to display the "Mark as Read" option.
     */
    val isShowMarkAsRead: Boolean
}
