package app.onboard2

import app.availability.Availability
import app.onboard.resource.OnboardResource

/**
 * Translates onboard menu information to resources
 */
interface OnboardResourceTranslator {

    /**
     * Get menu key for an onboard menu availability
     */
    fun getMenuKey(calteVio: Availability): String

    /**
     * Find onboard resource in the map
     */
    fun findResource(dict: Map<String, OnboardResource>): OnboardResource?
}
