package app.notification

import com.ixlelia.lhgroupapp.R

/**
 * Drawables of the live flight notification: its small icon and the status badge backgrounds.
 */
object NotificationDefaults {
    val ic_live_notification: Int = R.drawable.ic_live_notification
    val bg_live_notification_on_time: Int = R.drawable.bg_live_notification_on_time
    val bg_live_notification_disrupted: Int = R.drawable.bg_live_notification_disrupted
}
