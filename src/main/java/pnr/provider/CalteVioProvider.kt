package pnr.provider

import profile2.ProfileTrackingData

/**
 * Supplies ProfileTrackingData through getBookingDetails.
 */
interface CalteVioProvider {
    fun getBookingDetails(): ProfileTrackingData
}
