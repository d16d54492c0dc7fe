/*
 * Chooses which onboarding carousel pages to show, based on one feature flag.
 */
package app.carousel

import app.config2.FeatureFlags2
import kotlin.math.min

class CarouselContentProvider(
    private val featureConfig: FeatureFlags2
) {

    fun getPages(): List<CarouselPage> {
        val allPages = CarouselPage.entries
        if (featureConfig.isBoardingPassesPageEnabled) {
            return allPages
        }
        // With the five declared entries, turning the flag off keeps PAGE_ONE through PAGE_FOUR
        // and drops PAGE_FIVE.
        return allPages.take(min(4, allPages.size))
    }
}
