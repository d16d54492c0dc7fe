/*
 * Shows the young-adults option only when the feature flag is on, the trip departs from Great
 * Britain, and the class is economy.
 */
package app.booking.passenger

import booking.BookingClass
import app.config2.FeatureFlags2

class YoungAdultsInteractor(
    private val featureConfig: FeatureFlags2
) {
    fun shouldShowYoungAdults(hasDepartureFromGreatBritain: Boolean, bookingClass: BookingClass) =
        featureConfig.isYoungAdultsEnabled && hasDepartureFromGreatBritain && bookingClass == BookingClass.ECONOMY
}
