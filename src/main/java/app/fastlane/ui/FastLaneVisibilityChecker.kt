package app.fastlane.ui

import availability.isFastLaneAvailable
import boundphase.BoundPhase
import app.config2.FeatureFlags2
import app.fastlane2.FastLane
import flight.model.FlightPhase

class FastLaneVisibilityChecker(
    private val featureConfig: FeatureFlags2,
) {

    fun isVisible(fastLane: FastLane?, phase: BoundPhase): Boolean {
        // Shown only if the feature flag is on, on the first flight of the bound, before boarding, and the offer
        // is available.
        return featureConfig.isFastLaneEnabled()
                && phase.index == 0
                && phase.phase.isBefore(FlightPhase.BOARDING) && isFastLaneAvailable(fastLane)
    }
}
