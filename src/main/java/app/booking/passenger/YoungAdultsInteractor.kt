package app.booking.passenger

import booking.BookingClass
import feature.FeatureFlags

class YoungAdultsInteractor(
    private val featureConfig: FeatureFlags
) {
    /**
     * All three must hold. Any class other than ECONOMY hides young adults.
     */
    fun shouldShowYoungAdults(hasDepartureFromGreatBritain: Boolean, bookingClass: BookingClass) =
        featureConfig.isYoungAdultsEnabled && hasDepartureFromGreatBritain && bookingClass == BookingClass.ECONOMY
}
