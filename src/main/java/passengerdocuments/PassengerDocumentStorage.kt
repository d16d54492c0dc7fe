package passengerdocuments

import app.booking3.PassengerWithDocumentIssued

/**
 * Holds, in memory for this run of the app, the passengers the check-in flow reported with their
 * documents issued, until the synchronized trips and boarding passes have been checked against
 * them.
 */
class PassengerDocumentStorage {

    private val storedPassengers = mutableListOf<PassengerWithDocumentIssued>()

    fun save(passenger: PassengerWithDocumentIssued) {
        synchronized(storedPassengers) { storedPassengers.add(passenger) }
    }

    /**
     * A copy, so callers can iterate while passengers are saved or cleared.
     */
    fun passengers(): List<PassengerWithDocumentIssued> =
        synchronized(storedPassengers) { storedPassengers.toList() }

    fun clear() {
        synchronized(storedPassengers) { storedPassengers.clear() }
    }
}
