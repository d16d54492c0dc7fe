/*
 * Combines the brand feature flag with the configured airline code. Both checks require airline
 * "lh" and differ only in whether the flag is on.
 */
package app.destination.feature

import app.config2.FeatureFlags2
import app.config2.GeneralConfig

public class BrandFeatureChecker(
    private val featureConfig: FeatureFlags2,
    private val generalConfig: GeneralConfig,
) {
    public fun isLhWithFeatureEnabled(): Boolean =
        featureConfig.isBrandFeatureEnabled() && generalConfig.airline == "lh"

    /**
     * This is not the negation of isLhWithFeatureEnabled: for any other airline both return false.
     */
    public fun isLhWithoutFeature(): Boolean =
        !featureConfig.isBrandFeatureEnabled() && generalConfig.airline == "lh"
}
