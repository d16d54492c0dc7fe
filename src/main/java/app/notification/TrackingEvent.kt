package app.notification

import com.ixlelia.lhgroupapp.R

/**
 * Colors of the live flight notification's times: on time and disrupted.
 */
object TrackingEvent {
    val live_notification_on_time: Int = R.color.live_notification_on_time
    val live_notification_disrupted: Int = R.color.live_notification_disrupted
}
