package passengerdocuments

import app.booking3.BoardingPassMetadata
import app.booking3.PassengerWithDocumentIssued

/**
 * Tells whether a boarding pass was issued to a passenger the check-in flow reported with documents
 * issued: first and last names are compared ignoring case, as the trips' passengers are.
 */
class NameMatcher {

    fun matches(boardingPass: BoardingPassMetadata, passenger: PassengerWithDocumentIssued): Boolean =
        boardingPass.firstName.equals(passenger.firstName, ignoreCase = true) &&
            boardingPass.lastName.equals(passenger.lastName, ignoreCase = true)
}
