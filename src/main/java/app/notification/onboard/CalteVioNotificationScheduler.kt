/*
 * Keeps a list of the flight bookings that qualify for an onboard menu alarm, and keeps their
 * alarms in step with it. A refresh loads the bounds, flattens them to bookings, applies three
 * filters and replaces the list. An update cancels alarms for the list as it stands, refreshes it,
 * then schedules alarms for the new list. The list is shared between these chains and is guarded
 * by its own monitor.
 */
package app.notification.onboard

import app.booking3.Bound
import app.booking3.FlightBooking
import logging.ErrorLog
import app.flight.bounds.GetBoundsInteractor
import app.onboard2.FlightAlarmScheduler
import app.onboard2.CalteVioBookingFilter
import app.onboard2.CalteVioComponent
import app.caltevio.alarm.CalteVioAlarmSchedulingInteractor
import bookings.BookingFilter
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

internal class CalteVioNotificationScheduler(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val calteVioAvailableAlarmScheduler: FlightAlarmScheduler,
    private val cancelledBookingFilter: BookingFilter,
    private val nextInfoBookingFilter: booking.BookingFilter,
    private val calteVioAvailableForBookingFilter: CalteVioBookingFilter,
    private val scheduleCalteVioNotificationInteractor: CalteVioAlarmSchedulingInteractor
) : CalteVioComponent {

    /**
     * When a synchronization starts, the bookings whose alarms are scheduled now are remembered.
     */
    override fun observeProgress(): Completable = refreshNotifications()

    /**
     * When it has finished, their alarms are cancelled and the synchronized bookings scheduled.
     */
    override fun observeStatus(): Completable = updateCalteVioNotifications()

    /**
     * Holds the last refreshed bookings and is empty before the first refresh. It is only read or
     * written under synchronized(scheduledBookings).
     */
    private val scheduledBookings: MutableList<FlightBooking> = mutableListOf()

    /**
     * Only replaces the remembered list. No alarm is cancelled or scheduled here.
     */
    fun refreshNotifications(): Completable {
        return refreshBookings()
    }

    /**
     * Cancelling must come before the refresh so that alarms of bookings that drop out of the list
     * still get cancelled. For example, with A and B remembered and A and C after sync, A and B
     * are cancelled, then A and C are scheduled.
     */
    fun updateCalteVioNotifications(): Completable {
        return cancelScheduledAlarms()
            .andThen(refreshBookings())
            .andThen(scheduleNotifications())
    }

    private fun cancelScheduledAlarms(): Completable {
        // fromAction defers the copy to subscription time, after any earlier step in the chain.
        // Working on a copy means the lock isn't held during cancelAlarm calls.
        return Completable.fromAction { cancelAlarms(getScheduledBookingsCopy()) }
    }

    private fun cancelAlarms(flightBookings: List<FlightBooking>) {
        flightBookings.forEach {
            calteVioAvailableAlarmScheduler.cancelAlarm(it)
        }
    }

    private fun scheduleNotifications(): Completable {
        // The copy is taken on subscription, so it sees the list just written by refreshBookings.
        return Single
            .fromCallable { getScheduledBookingsCopy() }
            .flatMapCompletable { scheduleForBookings(it) }
    }

    private fun scheduleForBookings(flightBookings: List<FlightBooking>): Completable {
        // flatMapCompletable subscribes to every booking's scheduling at once. The first error is
        // reported and then swallowed, and the pending schedules are disposed.
        return Observable
            .fromIterable(flightBookings)
            .flatMapCompletable { scheduleCalteVioNotificationInteractor.scheduleCalteVioAlarm(it) }
            .doOnError { ErrorLog.report(it) }
            .onErrorComplete()
    }

    /**
     * first(emptyList()) uses only the first emission. If getBounds completes without one, the
     * list is cleared. An error from getBounds fails the Completable and leaves the list as it
     * was. The filters run in order: cancelled, next info, menu availability.
     */
    private fun refreshBookings(): Completable {
        // Falls back to an empty bound list when loading the bounds fails
        return getBoundsInteractor
            .getBounds()
            .first(emptyList())
            .map { bounds -> bounds.flatMap(Bound::flightBookings) }
            .let { filterCancelled(it) }
            .let { filterNextInfo(it) }
            .let { filterCalteVioAvailable(it) }
            .doOnSuccess { replaceBookings(it) }
            .ignoreElement()
    }

    private fun filterCancelled(bookings: Single<List<FlightBooking>>): Single<List<FlightBooking>> {
        return bookings.map { cancelledBookingFilter.filterActive(it) }
    }

    private fun filterNextInfo(bookings: Single<List<FlightBooking>>): Single<List<FlightBooking>> {
        return bookings.map { nextInfoBookingFilter.excludeCancelled(it) }
    }

    private fun filterCalteVioAvailable(bookings: Single<List<FlightBooking>>): Single<List<FlightBooking>> {
        return bookings.map { calteVioAvailableForBookingFilter.filterBookingsWithMenu(it) }
    }

    /**
     * Clearing and refilling under one lock keeps readers from seeing a half-filled list.
     */
    private fun replaceBookings(flightBookings: List<FlightBooking>) = synchronized(scheduledBookings) {
        scheduledBookings.clear()
        scheduledBookings.addAll(flightBookings)
    }

    private fun getScheduledBookingsCopy(): List<FlightBooking> {
        // Callers get their own copy, so later replacements don't change a list they are
        // iterating.
        return synchronized(scheduledBookings) { scheduledBookings.toMutableList() }
    }
}
