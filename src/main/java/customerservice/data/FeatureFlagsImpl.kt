/*
 * Adapts the imported config object to the FeatureFlags interface and answers each flag query by
 * reading the matching config property on every call.
 */
package customerservice.data

import app.config2.FeatureFlags2 as FeatureConfig
import repository.FeatureFlags

class FeatureFlagsImpl constructor(featureConfig: FeatureConfig): FeatureFlags {
    private val featureConfig: FeatureConfig = featureConfig
    override fun isHelpCenterMenuEnabled(): Boolean {
        return featureConfig.helpCenterMenuEnabled
    }

    override fun isSmartIvrEnabled(): Boolean {
        return featureConfig.smartIvrEnabled
    }
}
