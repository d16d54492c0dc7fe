package app.sync

import io.reactivex.rxjava3.core.Single
import app.booking3.Trip

/**
 * Trips come back wrapped in a Single rather than as a plain list.
 */
interface BookingsSource {
    fun getBookings(): Single<List<Trip>>
}
