package notifications2

/**
 * Data class holding generated notification content
 *
 * @property title notification title
 * @property message notification message
 */
data class NotificationContent(
    val title: String,
    val message: String
)
