/*
 * Decides what a pending intent opens for a bound and flight. If no boarding pass is stored, it
 * opens the itinerary intent. Otherwise it opens the boarding pass intent, titled by the
 * checked-in passenger count. Every Rx source is read with blocking calls, so the caller's thread
 * waits and any stream error is thrown from these methods. The booking-and-passenger overload
 * first finds a bound and flight from the stored passes and then hands them to the first overload.
 */
package boardingpass2

import android.app.PendingIntent
import boardingpass.BoardingPassAvailability
import checkin.CheckedInCountInteractor
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.notification.intent.BoardingPassPendingIntentFactory
import app.notification.intent.ItineraryPendingIntentFactory
import app.notification.intent.TitledPendingIntentFactory
import app.flight.bounds.BoundsByPnrInteractor
import boardingpass.BoardingPassRepository

class BoardingPassPendingIntentProvider(
    private val hasBoardingPassesForBoundIdInteractor: BoardingPassAvailability,
    private val lorvaToPendingIntentFactory: ItineraryPendingIntentFactory,
    private val boardingPassPendingIntentFactory: TitledPendingIntentFactory,
    private val getCheckedInPassengerCountInteractor: CheckedInCountInteractor,
    private val boardingPassRepository: BoardingPassRepository,
    private val boundsByPnrInteractor: BoundsByPnrInteractor
) : BoardingPassPendingIntentFactory {

    override fun createPendingIntent(
        boundId: String,
        flightId: String,
        wayOfEntry: FragmentWayOfEntry,
        notificationId: String?
    ): PendingIntent {

        val hasBoardingPasses = hasBoardingPassesForBoundIdInteractor.hasBoardingPass(
            boundId = boundId,
            flightId = flightId
        ).blockingGet()

        return when (hasBoardingPasses) {
            false -> lorvaToPendingIntentFactory.createPendingIntent(
                boundId, flightId, wayOfEntry, notificationId
            )

            true -> {
                // The passenger count only matters on this branch, so it is fetched only when
                // passes exist.
                val numberOfPassengers = getCheckedInPassengerCountInteractor.execute(boundId).blockingGet()
                val titleId = titleForPassengerCount(numberOfPassengers)

                boardingPassPendingIntentFactory.createPendingIntent(
                    boundId, flightId, titleId, wayOfEntry, notificationId
                )
            }
        }
    }

    /**
     * Opens the first flight of the booking for which the passenger ("first last") holds a stored boarding pass.
     */
    override fun createPendingIntent(bookingReference: String, passengerName: String, enterFrom: FragmentWayOfEntry): PendingIntent {
        // Collects flight numbers of stored passes whose booking reference matches and whose
        // "first last" name equals passengerName exactly.
        val passFlights = boardingPassRepository.getBoardingPasses().blockingGet()
            .filter { it.pnr == bookingReference && "${it.firstName} ${it.lastName}" == passengerName }
            .map { it.iataCodeFlightNumber }
        // Pairs every flight booking with its bound and picks the first whose marketing or
        // operating number has a pass; first throws NoSuchElementException when none does.
        val (bound, flightBooking) = boundsByPnrInteractor.getBoundsByPnr(bookingReference).blockingFirst()
            .flatMap { bound -> bound.flightBookings.map { bound to it } }
            .first { (_, flightBooking) -> passFlights.contains(flightBooking.flight.flightNumber) || passFlights.contains(flightBooking.flight.operatingFlightNumber) }
        return createPendingIntent(bound.journeyId, flightBooking.flight.flightId, enterFrom, null)
    }

    private fun titleForPassengerCount(numberOfPassengers: Int) = when (numberOfPassengers) {
        // Zero also gets the single title; three passengers, for example, give
        // BOARDING_PASS_MULTIPLE.
        0, 1 -> TitleId.BOARDING_PASS_SINGLE
        else -> TitleId.BOARDING_PASS_MULTIPLE
    }

}
