/*
 * Checks stored boarding pass metadata for an entry whose PNR and IATA flight number both equal
 * the requested ones. It emits true when at least one entry matches.
 */
package boardingpass

import app.booking3.BoardingPassMetadata
import app.booking3.FlightNumber

class BoardingPassChecker(private val boardingPassRepository: BoardingPassRepository) {

    /**
     * Reads the repository once and turns the Single into a one-item Flowable, which
     * flatMapPublisher in callers can consume.
     */
    fun hasMatchingBoardingPass(pnr: String, iataCodeFlightNumber: FlightNumber): io.reactivex.rxjava3.core.Flowable<Boolean> =
            boardingPassRepository.getBoardingPasses()
                    .map { allBps: List<BoardingPassMetadata> ->
                        allBps.filter { bp -> bp.matches(pnr, iataCodeFlightNumber) }
                    }
                    .map(NotEmptyListMapper)
                    .toFlowable()

    object NotEmptyListMapper : io.reactivex.rxjava3.functions.Function<List<BoardingPassMetadata>, Boolean> {
        override fun apply(t: List<BoardingPassMetadata>): Boolean = t.isNotEmpty()
    }

    private fun BoardingPassMetadata.matches(pnr: String, iataCodeFlightNumber: FlightNumber): Boolean =
            this.pnr == pnr && this.iataCodeFlightNumber == iataCodeFlightNumber
}
