/*
 * Converts the criteria from a SetCriteria action into a fresh PassengersState with no info
 * message, keeping the children, infants and class as given.
 */
package passenger.reducer

import app.booking.passenger.BookingCriteriaChecker
import app.booking.passenger.PassengerAction
import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.YoungAdultsInteractor
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

class BookingCriteriaToPassengerMapper(
private val shouldShowYoungAdultsInteractor: YoungAdultsInteractor,
private val hasDepartureFromGreatBritainInteractor: BookingCriteriaChecker
) {

    fun toPassengerSearch(action: PassengerAction.SetCriteria): PassengersState {
        val criteria = action.criteria
        // The Great Britain check runs first because the young-adult decision takes its result,
        // and the flag is stored in the state for later class changes.
        val isFromGreatBritain = hasDepartureFromGreatBritainInteractor.isFromGreatBritain(criteria)
        val showYoungAdults = shouldShowYoungAdultsInteractor.shouldShowYoungAdults(isFromGreatBritain, criteria.bookingClass)

        return PassengersState(
            cachedAdults = calculateAdults(criteria, showYoungAdults),
            cachedYoungAdults = calculateYoungAdults(criteria, showYoungAdults),
            cachedChildren = criteria.children,
            cachedInfants = criteria.infants,
            infoType = NO_INFO,
            cachedClass = criteria.bookingClass,
            isFromGreatBritain = isFromGreatBritain
        )
    }

    /**
     * When young adults are hidden they are counted as adults, so the total is kept: 2 adults and
     * 1 young adult become 3 adults and 0 young adults.
     */
    private fun calculateAdults(criteria: BookingCriteria, showYoungAdults: Boolean): Int {
        return if (showYoungAdults) criteria.adults else criteria.adults + criteria.youngAdults
    }

    private fun calculateYoungAdults(criteria: BookingCriteria, showYoungAdults: Boolean): Int {
        return if (showYoungAdults) criteria.youngAdults else 0
    }
}
