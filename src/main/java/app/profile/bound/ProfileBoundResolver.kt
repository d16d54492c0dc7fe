/*
 * Picks the passenger from a Bound that stands for the signed-in profile and packs that
 * passenger's details into HelpCenterBoundData. It uses the trip PNR and the highest booking class
 * found anywhere in the bound. The passenger comes only from the first flight booking, and a bound
 * with no bookings gives null.
 */
package app.profile.bound

import app.booking3.BookingClass
import app.booking3.Bound
import app.ivr.HelpCenterBoundData
import app.membership.usecase.LastProfileProvider

class ProfileBoundResolver(
    private val profileInteractor: LastProfileProvider,
) {

    /**
     * Takes the top-ranked class in each booking, then the top among those. For example, ranks {1,
     * 3} and {2} give 3. It returns null when there are no passengers.
     */
    private fun findLatestSegment(bound: Bound): BookingClass? {
        return bound.flightBookings.mapNotNull { bookings ->
            bookings.passengers.map { it.bookingClass }.maxByOrNull { it.classRank }
        }.maxByOrNull { it.classRank }
    }

    fun toEvroRio(bound: Bound): HelpCenterBoundData? {
        // Later flight bookings are not searched for the passenger.
        val booking = bound.flightBookings.firstOrNull()
        val profile = profileInteractor.getLastProfile()
        val passenger = booking?.let { bookings ->
            val passengerWithSameName = bookings.passengers.firstOrNull { passenger ->
                passenger.firstName.equals(profile.firstName, ignoreCase = true)
                        && passenger.lastName.equals(profile.lastName, ignoreCase = true)
            }
            // If no passenger matches the profile name, fall back to the first passenger
            passengerWithSameName ?: bookings.firstPassenger()
        }

        return passenger?.let {
            HelpCenterBoundData(
                firstName = passenger.firstName,
                lastName = passenger.lastName,
                pnr = bound.tripPnr,
                title = passenger.title,
                highestSeatingClass = findLatestSegment(bound)
            )
        }
    }
}
