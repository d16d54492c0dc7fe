/*
 * Declares two methods returning a PendingIntent for a FlightBooking: one for the whole booking
 * and one narrowed to a bound id.
 */
package app.notification.intent

import android.app.PendingIntent

interface FlightBookingPendingIntentFactory {
    fun createPendingIntent(flightBooking: app.booking3.FlightBooking): PendingIntent
    fun createPendingIntentForBound(boundId: String, flightBooking: app.booking3.FlightBooking): PendingIntent
}
