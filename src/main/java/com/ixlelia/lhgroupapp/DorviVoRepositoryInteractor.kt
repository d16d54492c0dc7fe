/*
 * Looks up a bound by id, picks one of its bookings by position and asks DorviVoRepository for
 * that passenger's link.
 */
package com.ixlelia.lhgroupapp

import app.booking3.Passenger
import app.flight.bounds.BoundByIdInteractor
import kotlinx.coroutines.rx3.await

class DorviVoRepositoryInteractor (
    private val dorviVoRepository: DorviVoRepository,
    private val boundByIdInteractor: BoundByIdInteractor
    ) {
    suspend fun getDorviVoLink(boundId: String, index: Int, passenger : Passenger?): String {
        // firstOrError takes only the first emitted bound and fails with NoSuchElementException if
        // the stream completes empty.
        return boundByIdInteractor.getBoundById(boundId).firstOrError().await().let {
            // The index is zero-based, and an index out of range throws before the passenger is
            // checked.
            val booking = it.flightBookings.elementAt(index)
            if (passenger != null) {
                dorviVoRepository.fetchDorviVoLink(
                    bound = it,
                    booking = booking,
                    passenger = passenger)
            } else
                throw Exception("Attempting to perform request without selected passenger")
        }
    }
}
