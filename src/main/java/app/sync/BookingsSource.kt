package app.sync

import Oz.s_2
import app.booking3.Trip

/**
 * Trips come back wrapped in s_2 rather than as a plain list.
 */
interface BookingsSource {
    fun getBookings(): s_2<List<Trip>>
}
