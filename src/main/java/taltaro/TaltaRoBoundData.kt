/*
 * Groups a bound with its phase, its boarding passes and an optional destination image URL.
 */
package taltaro

import app.booking3.Bound
import app.booking3.BoardingPass
import boundphase.BoundPhase

data class TaltaRoBoundData(
    val bound: Bound,
    val boundPhase: BoundPhase,
    val mbps: List<BoardingPass>,
    val destinationImageUrl: String?
)
