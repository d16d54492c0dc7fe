package app.setup

import app.config2.FeatureFlags3

open class DefaultFeatureFlags : FeatureFlags3 {

    /**
     * Getters map to fields out of numeric order: Feature04 reads enabledFive, Feature20 reads
     * enabledOne. All are true now, but editing one field changes the feature mapped here.
     */
    override fun isFeature04(): Boolean = enabledFive
    override fun isFeature05(): Boolean = enabledFour
    override fun isFeature13(): Boolean = enabledThree
    override fun isFeature20(): Boolean = enabledOne
    override fun isFeature28(): Boolean = enabledTwo
    override fun isFeature40(): Boolean = enabledSeven
    override fun isFeature42(): Boolean = enabledSix

    private val enabledOne = true
    private val enabledTwo = true
    private val enabledThree = true
    private val enabledFour = true
    private val enabledFive = true
    private val enabledSix = true
    private val enabledSeven = true
}
