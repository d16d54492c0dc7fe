package app.notification

import notifications2.NotificationType

/**
 * Just wrapper class for notification link and it's type.
 */
data class NotificationServiceLink(
    val type: NotificationType,
    val link: String?
) {
    /**
     * Empty companion object, so functions can be added to it as extensions.
     */
    companion object
}
