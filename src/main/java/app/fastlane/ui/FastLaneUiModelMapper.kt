/*
 * Turns a bound's fast lane offer into a FastLaneUiModel. It copies the url and charge flag, and
 * asks the visibility checker whether the offer may be shown in this bound phase.
 */
package app.fastlane.ui

import app.booking3.Bound
import boundphase.BoundPhase

class FastLaneUiModelMapper(
    private val visibilityChecker: FastLaneVisibilityChecker,
) {

    fun toUiModel(
        bound: Bound,
        boundPhase: BoundPhase,
    ): FastLaneUiModel {
        val fastLane = bound.fastLane
        return if (fastLane != null) {
            FastLaneUiModel(
                url = fastLane.url,
                freeOfCharge = fastLane.isFreeOfCharge,
                isVisible = visibilityChecker.isVisible(fastLane, boundPhase),
            )
        } else {
            // A bound without an offer yields EMPTY, so isVisible is false.
            FastLaneUiModel.EMPTY
        }
    }
}
