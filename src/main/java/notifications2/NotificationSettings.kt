/*
 * Three boolean checks an implementation supplies: notifications on, permission held, and the
 * given channels on.
 */
package notifications2

interface NotificationSettings {
    fun isNotificationsEnabled(): Boolean

    fun isPermissionGranted(): Boolean

    fun areChannelsEnabled(notificationChannelIds: List<String>): Boolean
}
