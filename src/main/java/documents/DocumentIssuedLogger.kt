package documents

import app.booking3.Passenger
import app.booking3.PassengerWithDocumentIssued
import app.booking3.Trip
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener
import passengerdocuments.PassengerDocumentStorage

/**
 * Checks the passengers whose documents the check-in flow issued against the check-in flags of
 * the synchronized trips, and reports a passenger the trips do not show as checked in.
 */
class DocumentIssuedLogger(
    private val passengersWithDocumentsIssuedTemporaryStorage: PassengerDocumentStorage,
    private val technicalTracker: TrackingListener,
) {

    /**
     * Each stored passenger is checked once, against the first synchronized trip of its booking:
     * when none of the trip's flights lists the passenger as checked in, CkiFlagFalse is reported.
     * Passengers whose booking is not among the trips wait for a later synchronization.
     */
    fun logIssuedDocuments(trips: List<Trip>) {
        passengersWithDocumentsIssuedTemporaryStorage.passengers()
            .filterNot { it.isCkiStatusChecked() }
            .forEach { passenger ->
                val trip = trips.firstOrNull { it.pnr == passenger.pnr } ?: return@forEach
                val tripPassengers = trip.allSegments
                    .flatMap { it.passengers }
                    .filter { matchesName(it, passenger) }
                if (tripPassengers.none { it.isCheckedIn() }) {
                    technicalTracker.onEvent(AnalyticsEvent.MissingHtmlOrCkiFlag.CkiFlagFalse)
                }
                passenger.setCkiStatusChecked(true)
            }
    }

    private fun matchesName(tripPassenger: Passenger, passenger: PassengerWithDocumentIssued): Boolean =
        tripPassenger.firstName.equals(passenger.firstName, ignoreCase = true) &&
            tripPassenger.lastName.equals(passenger.lastName, ignoreCase = true)
}
