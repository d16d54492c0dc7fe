/*
 * Builds a flow of display data for the earliest bound. The bounds obtained through
 * getBoundsInteractor are narrowed with findEarliestBound. Each bound is then paired with its
 * phase, the boarding passes for the one flight that the phase selects, and a destination image
 * URL.
 */
package taltaro

import app.booking3.BoardingPass
import app.flight.bounds.EarliestBoundSelector
import app.flight.bounds.GetBoundsInteractor
import app.flight.interactor.DestinationImageUrlBuilder
import boardingpass.BoardingPassRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import phasemapper.BoundPhaseMapper

class TaltaRoInteractor(
    private val getBoundsInteractor: GetBoundsInteractor,
    private val getActiveBoundInteractor: EarliestBoundSelector,
    private val destinationImageUrlInteractor: DestinationImageUrlBuilder,
    private val boundPhaseMapper: BoundPhaseMapper,
    private val mbpRepository: BoardingPassRepository
) {

    suspend fun loadBound(): Flow<TaltaRoBoundData?> = kC.i_2.q(
        oC.g_2.a(
            getBoundsInteractor()
                .f0(emptyList())
        ).map {
            getActiveBoundInteractor.findEarliestBound(it)
        }.map { bound ->
            bound?.let {
                // Computed once and reused, both as the stored phase and as the flight index
                // below.
                val boundPhase = boundPhaseMapper(bound)
                TaltaRoBoundData(
                    bound = bound,
                    boundPhase = boundPhase,
                    // Falls back to an empty list when no boarding pass is emitted
                    mbps = oC.a_2.e(
                        mbpRepository.getBoardingPasses(
                            bound.tripPnr,
                            listOf(bound.flightBookings[boundPhase.asInt()].flight)
                        )
                    ) { emptyList<BoardingPass>() },
                    destinationImageUrl = destinationImageUrlInteractor.buildImageUrl(bound)
                )
            }
        }
    )

}
