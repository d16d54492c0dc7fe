/*
 * Checks each passenger held in the temporary document storage against a list of boarding pass
 * metadata and reports those without a matching pass. A passenger matches when NameMatcher accepts
 * the pass and the pnr is equal. One MissingMbp tracking event is sent for each unmatched
 * passenger. Afterwards the storage is cleared, so every stored passenger is checked in one call
 * only.
 */
package app.boardingpass3

import passengerdocuments.NameMatcher
import passengerdocuments.PassengerDocumentStorage
import app.booking3.BoardingPassMetadata
import app.booking3.PassengerWithDocumentIssued
import app.tracking5.AnalyticsEvent
import app.tracking5.TrackingListener

internal class PassengerDocumentVerifier(
    private val passengersWithDocumentsIssuedTemporaryStorage: PassengerDocumentStorage,
    private val nameMatcher: NameMatcher,
    private val technicalTracker: TrackingListener
) {

    /**
     * any stops at the first match. An empty boarding pass list gives false for every passenger.
     */
    private fun hasMatchingBoardingPass(boardingPasses: List<BoardingPassMetadata>, passenger: PassengerWithDocumentIssued): Boolean {
        val passengerIsInBoardingPasses = boardingPasses.any { boardingPass ->
            nameMatcher.matches(boardingPass, passenger) && boardingPass.pnr == passenger.pnr
        }

        return passengerIsInBoardingPasses
    }

    private fun reportUnmatchedPassenger() {
        technicalTracker.onEvent(AnalyticsEvent.MissingHtmlOrCkiFlag.MissingMbp)
    }

    private fun clearStorage() {
        passengersWithDocumentsIssuedTemporaryStorage.clear()
    }

    /**
     * For example, with two stored passengers and boarding passes matching only one of them, a
     * single MissingMbp event is sent.
     */
    fun verifyPassengers(boardingPasses: List<BoardingPassMetadata>) {
        passengersWithDocumentsIssuedTemporaryStorage.passengers().forEach { passengerWithDocument ->
            val boardingPassesMatchesPassenger = hasMatchingBoardingPass(boardingPasses, passengerWithDocument)
            if (!boardingPassesMatchesPassenger) reportUnmatchedPassenger()
        }

        // The storage is cleared whether or not anyone was unmatched. If the loop throws, this
        // step is not reached and the passengers stay stored.
        clearStorage()
    }
}
