package app.notification.onboard

import app.booking3.Bound
import app.booking3.FlightBooking
import logging.ErrorLog
import app.flight.bounds.GetBoundsInteractor
import app.onboard2.FlightAlarmScheduler
import app.onboard2.CalteVioBookingFilter
import app.caltevio.alarm.CalteVioAlarmSchedulingInteractor
import bookings.BookingFilter

class CalteVioNotificationScheduler(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val calteVioAvailableAlarmScheduler: FlightAlarmScheduler,
    private val cancelledBookingFilter: BookingFilter,
    private val nextInfoBookingFilter: booking.BookingFilter,
    private val calteVioAvailableForBookingFilter: CalteVioBookingFilter,
    private val scheduleCalteVioNotificationInteractor: CalteVioAlarmSchedulingInteractor
) {

    /**
     * Guarded by its own monitor and touched only through replaceBookings and
     * getScheduledBookingsCopy, so readers work on a snapshot.
     */
    private val scheduledBookings: MutableList<FlightBooking> = mutableListOf()

    /**
     * Only replaces the booking list; no alarm is cancelled or scheduled here.
     */
    fun refreshNotifications(): Oz.b_2 {
        return refreshBookings()
    }

    /**
     * Old alarms are cancelled from the previous list before refreshBookings replaces it, then
     * scheduling uses the refreshed list.
     */
    fun updateCalteVioNotifications(): Oz.b_2 {
        return cancelScheduledAlarms()
            .f(refreshBookings())
            .f(scheduleNotifications())
    }

    private fun cancelScheduledAlarms(): Oz.b_2 {
        // The copy is taken inside the lambda, not when this method is called.
        return Oz.b_2.z { cancelAlarms(getScheduledBookingsCopy()) }
    }

    private fun cancelAlarms(flightBookings: List<FlightBooking>) {
        flightBookings.forEach {
            calteVioAvailableAlarmScheduler.cancelAlarm(it)
        }
    }

    private fun scheduleNotifications(): Oz.b_2 {
        return Oz.s_2
            .q { getScheduledBookingsCopy() }
            .n { scheduleForBookings(it) }
    }

    private fun scheduleForBookings(flightBookings: List<FlightBooking>): Oz.b_2 {
        return Oz.o_2
            .B(flightBookings)
            .v { scheduleCalteVioNotificationInteractor.scheduleCalteVioAlarm(it) }
            .t { ErrorLog.report(it) }
            .D()
    }

    private fun refreshBookings(): Oz.b_2 {
        // Falls back to an empty bound list when loading the bounds fails
        return getBoundsInteractor
            .getBounds()
            .A(emptyList())
            .t { bounds -> bounds.flatMap(Bound::flightBookings) }
            .let { filterCancelled(it) }
            .let { filterNextInfo(it) }
            .let { filterCalteVioAvailable(it) }
            .i { replaceBookings(it) }
            .r()
    }

    private fun filterCancelled(bookings: Oz.s_2<List<FlightBooking>>): Oz.s_2<List<FlightBooking>> {
        return bookings.t { cancelledBookingFilter.filterActive(it) }
    }

    private fun filterNextInfo(bookings: Oz.s_2<List<FlightBooking>>): Oz.s_2<List<FlightBooking>> {
        return bookings.t { nextInfoBookingFilter.excludeCancelled(it) }
    }

    private fun filterCalteVioAvailable(bookings: Oz.s_2<List<FlightBooking>>): Oz.s_2<List<FlightBooking>> {
        return bookings.t { calteVioAvailableForBookingFilter.filterBookingsWithMenu(it) }
    }

    /**
     * An empty result clears the list, so the next cancel has nothing to cancel.
     */
    private fun replaceBookings(flightBookings: List<FlightBooking>) = synchronized(scheduledBookings) {
        scheduledBookings.clear()
        scheduledBookings.addAll(flightBookings)
    }

    private fun getScheduledBookingsCopy(): List<FlightBooking> {
        return synchronized(scheduledBookings) { scheduledBookings.toMutableList() }
    }
}
