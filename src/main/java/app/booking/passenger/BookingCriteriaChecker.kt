/*
 * Decides whether a booking search departs from Great Britain by checking one country per trip
 * type: the single route's origin for one-way, its destination for return, and each leg's origin
 * for multi-stop. The public check ORs three private checks. Each is gated on a different
 * criteria.type, so at most one can be true, and any other type gives false.
 */
package app.booking.passenger

import booking.BookingType
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

class BookingCriteriaChecker {
    companion object {
        private const val GREAT_BRITAIN = "GB"
    }

    fun isFromGreatBritain(criteria: BookingCriteria): Boolean {
        return isOneWayFromGreatBritain(criteria) ||
                isReturnToGreatBritain(criteria) ||
                hasMultiStopFromGreatBritain(criteria)
    }
    /**
     * Exact, case-sensitive match, so "gb" or "Gb" does not count as Great Britain.
     */
    private fun isGreatBritain(countryCode: String) = countryCode.equals(GREAT_BRITAIN, ignoreCase = false)

    private fun hasMultiStopFromGreatBritain(criteria: BookingCriteria) =
        when (criteria.type) {
            // True if any leg departs from GB; an empty multi-stop route gives false.
            BookingType.MULTI_STOP -> criteria.multiStopRoute.any { isGreatBritain(it.origin.countryCode) }
            else -> false
        }

    private fun isOneWayFromGreatBritain(criteria: BookingCriteria) =
        criteria.type == BookingType.ONE_WAY && isGreatBritain(criteria.singleRoute.origin.countryCode)

    // The return leg of a round trip departs from the destination.
    private fun isReturnToGreatBritain(criteria: BookingCriteria) =
        criteria.type == BookingType.RETURN && isGreatBritain(criteria.singleRoute.destination.countryCode)
}
