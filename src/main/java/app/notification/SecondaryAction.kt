/*
 * Holds the view ids of the live flight notification layouts as plain Int values taken from the
 * app's R.id table, so code that fills the notification's views can name each field of the three
 * layouts through one object.
 */
package app.notification

import com.ixlelia.lhgroupapp.R

/**
 * View ids inside the live flight notification layouts.
 */
object SecondaryAction {
    /**
     * There is one root id per layout: the plain collapsed, the disrupted collapsed and the
     * expanded one.
     */
    val live_notification_root: Int = R.id.live_notification_root
    val live_notification_disrupted_root: Int = R.id.live_notification_disrupted_root
    val live_notification_expanded_root: Int = R.id.live_notification_expanded_root
    val flight_title: Int = R.id.flight_title
    val flight_status_badge: Int = R.id.flight_status_badge
    val status_text: Int = R.id.status_text
    val departure_airport: Int = R.id.departure_airport
    val arrival_airport: Int = R.id.arrival_airport
    val departure_time: Int = R.id.departure_time
    val arrival_time: Int = R.id.arrival_time
    val travel_status_text: Int = R.id.travel_status_text
    val terminal_gate_text: Int = R.id.terminal_gate_text
    val cancelled_marker: Int = R.id.cancelled_marker
    val cancelled_info: Int = R.id.cancelled_info
}
