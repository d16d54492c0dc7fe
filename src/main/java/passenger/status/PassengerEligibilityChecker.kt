/*
 * Reports whether a bound gets the Hon/first-class treatment. It returns false whenever the
 * feature flag is off, and otherwise true if the mapped status shows any first-class or HON
 * passenger.
 */
package passenger.status

import app.booking3.Bound
import app.config2.FeatureFlags2

class PassengerEligibilityChecker(
    private val featureConfig: FeatureFlags2,
    private val passengerStatusMapper: PassengerStatusMapper,
) {
    fun isHonOrFirstClass(
        bound: Bound,
    ): Boolean {
        if (!featureConfig.isHonFirstClassFeatureEnabled) return false

        val passengerStatus = passengerStatusMapper.map(bound)
        return passengerStatus.isFirstClass || passengerStatus.isHon
    }
}
