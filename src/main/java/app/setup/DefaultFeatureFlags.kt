package app.setup

import app.config2.FeatureFlags3

open class DefaultFeatureFlags : FeatureFlags3 {

    /**
     * Getters map to fields out of numeric order: isCountdownEnabled reads enabledFive,
     * is2024TripsTabRedesignUseCasesForOtherScreensEnabled reads enabledOne.
     * All are true now, but editing one field changes the feature mapped here.
     */
    override val isCountdownEnabled: Boolean get() = enabledFive
    override val isDeeplinkUrlAdapterEnabled: Boolean get() = enabledFour
    override val isTabSwipeEnabled: Boolean get() = enabledThree
    override val is2024TripsTabRedesignUseCasesForOtherScreensEnabled: Boolean get() = enabledOne
    override val isTripsTabRedesignOfSegmentIsDownScreenEnabled: Boolean get() = enabledTwo
    override val isAirlineAuthorizationEnabled: Boolean get() = enabledSeven
    override val isAirlineAuthorizationTokenSecured: Boolean get() = enabledSix

    private val enabledOne = true
    private val enabledTwo = true
    private val enabledThree = true
    private val enabledFour = true
    private val enabledFive = true
    private val enabledSix = true
    private val enabledSeven = true
}
