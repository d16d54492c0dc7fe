/*
 * Adds one young adult if the shared passenger limit check passes on the pre-increment state, else
 * leaves the counts alone and reports MAX_PASSENGERS_REACHED; type is YOUNG_ADULT in both
 * outcomes.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.MAX_PASSENGERS_REACHED
import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerLimitChecker
import app.booking.passenger.PassengerType.YOUNG_ADULT
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class IncreaseYoungAdultsReducer(
private val canIncreasePassengerNumberInteractor: PassengerLimitChecker
) {

    fun reduce(old: PassengersState): PassengersState {
        return if (canIncreasePassengerNumberInteractor.isWithinPassengerLimit(old)) {
            old.copy(cachedYoungAdults = old.cachedYoungAdults + 1, infoType = NO_INFO, type = YOUNG_ADULT)
        } else {
            old.copy(infoType = MAX_PASSENGERS_REACHED, type = YOUNG_ADULT)
        }
    }

}
