package pnr.provider

import profile2.ProfileTrackingData

/**
 * Supplies ProfileTrackingData through getProfileTrackingData.
 */
interface CalteVioProvider {
    fun getProfileTrackingData(): ProfileTrackingData
}
