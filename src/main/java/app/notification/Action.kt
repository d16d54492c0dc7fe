package app.notification

import com.ixlelia.lhgroupapp.R

/**
 * Layouts of the live flight notification: the plain and the disrupted collapsed layout and the
 * expanded one.
 */
object Action {
    val live_notification: Int = R.layout.live_notification
    val live_notification_disrupted: Int = R.layout.live_notification_disrupted
    val live_notification_expanded: Int = R.layout.live_notification_expanded
}
