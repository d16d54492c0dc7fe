package boarding.placeholder

import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdChecker
import app.booking3.MbpPrintChannel
import app.booking3.Passenger
import boarding.model.BoardingPassType

/**
 * A factory that creates a boarding pass placeholder type based on the details fed to it.
 */
class BoardingPassPlaceHolderTypeFactory(private val boardingPassIsDownloadedChecker: BoardingPassIdChecker) {

    private fun isDownloaded(id: BoardingPassId) = boardingPassIsDownloadedChecker.contains(id)

    /**
     * Resolve the type based on given parameters.
     *
     * @return the determined type.
     * @param id the boarding pass identifier to check on the status.
     * @param passenger the passenger of the boarding pass.
     * @param isMetadata whether the boarding pass data is metadata.
     * @param htmlAvailable is there HTML content?
     */
    fun resolveType(
        id: BoardingPassId,
        passenger: Passenger,
        isMetadata: Boolean,
        htmlAvailable: Boolean
    ): BoardingPassType {
        // The first matching branch wins. An already downloaded id is always FETCHING, whatever
        // the print channel or check-in state, and the print channel is checked before check-in.
        return when {
            isDownloaded(id) -> BoardingPassType.FETCHING
            passenger.mbpPrintChannel == MbpPrintChannel.AIRLINE_OUTSIDE_OF_GROUP -> BoardingPassType.AIRLINE_OUTSIDE_OF_GROUP
            passenger.mbpPrintChannel == MbpPrintChannel.AIRPORT_CHECKIN -> {
                BoardingPassType.NO_DIGITAL_BOARDING_PASS
            }
            passenger.mbpPrintChannel == MbpPrintChannel.MISSING -> {
                BoardingPassType.NO_DIGITAL_BOARDING_PASS_PASSENGER
            }
            !passenger.isCheckedIn() -> BoardingPassType.CHECK_IN
            // Only reached for a checked-in passenger. Metadata with HTML, or no metadata at all,
            // falls through to NOT_LOADED.
            isMetadata && !htmlAvailable -> BoardingPassType.HTML_ERROR
            else -> BoardingPassType.NOT_LOADED
        }
    }
}
