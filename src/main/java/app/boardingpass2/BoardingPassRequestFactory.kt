/*
 * Builds the two boarding pass request bodies from booking codes and the trips already known for
 * them. Both builders map each Pnr to a booking entry whose check-in flag and trip locator come
 * from the first trip with the same booking code. Both also attach the primary locale's language
 * code. The profile variant also carries the stored booking facts and leaves out the hash.
 */
package app.boardingpass2

import app.booking3.Trip
import app.locale5.LocaleResolver
import app.sync.BookingFactsStore
import boardingpass.FlightWindowFinder
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequestBooking
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequestBooking
import app.pnr.Pnr

class BoardingPassRequestFactory(
    private val localeProvider: LocaleResolver,
    private val boardingPassRefreshWindowChecker: FlightWindowFinder,
    private val bookingFactsStorage: BookingFactsStore
) {
    fun buildPnrRequest(
        pnrs: List<Pnr>,
        trips: List<Trip>
    ) = BoardingPassPnrRequest(
        pnrs.map {
            BoardingPassPnrRequestBooking(
                it.bookingCode,
                it.firstName,
                it.lastName,
                hasCheckedIn(it.bookingCode, trips),
                findTripLabel(it.bookingCode, trips),
                it.hash
            )
        },
        localeProvider.getPrimaryLocale().language
    )

    fun buildProfileRequest(
        pnrs: List<Pnr>,
        trips: List<Trip>
    ) = BoardingPassProfileRequest(
        bookingFactsStorage.getBookingFacts(),
        pnrs.map {
            BoardingPassProfileRequestBooking(
                it.bookingCode,
                it.firstName,
                it.lastName,
                hasCheckedIn(it.bookingCode, trips),
                findTripLabel(it.bookingCode, trips)
            )
        },
        localeProvider.getPrimaryLocale().language
    )

    /**
     * Returns null when no trip matches, when the window finder returns null, or when that flight
     * has no mbpDcsRecordLocator.
     */
    private fun findTripLabel(pnr: String, trips: List<Trip>): String? {
        return trips
            .firstOrNull { trip -> matchesPnr(pnr, trip) }
            ?.let { trip -> boardingPassRefreshWindowChecker.findFlightInWindow(trip) }
            ?.mbpDcsRecordLocator
    }

    /**
     * Only the first trip whose pnr equals the booking code is used. If none matches, first()
     * throws NoSuchElementException, so each Pnr passed to the builders needs a matching trip.
     */
    private fun hasCheckedIn(pnr: String, trips: List<Trip>): Boolean {
        return trips
            .asSequence()
            .filter { trip -> matchesPnr(pnr, trip) }
            .map { trip -> isCheckedIn(trip) }
            .first()
    }

    private fun matchesPnr(pnr: String, trip: Trip) = trip.pnr == pnr

    private fun isCheckedIn(trip: Trip) = trip.isEligible
}
