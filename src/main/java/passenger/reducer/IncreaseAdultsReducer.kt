/*
 * Adds one adult if the limit checker accepts the current state; the check sees the counts before
 * the increment, and a refusal keeps the counts but sets MAX_PASSENGERS_REACHED, with type ADULT
 * in both cases.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.MAX_PASSENGERS_REACHED
import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerLimitChecker
import app.booking.passenger.PassengerType.ADULT
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class IncreaseAdultsReducer(
private val canIncreasePassengerNumberInteractor: PassengerLimitChecker
) {

    fun reduce(old: PassengersState): PassengersState {
        return if (canIncreasePassengerNumberInteractor.isWithinPassengerLimit(old)) {
            old.copy(cachedAdults = old.cachedAdults + 1, infoType = NO_INFO, type = ADULT)
        } else {
            old.copy(infoType = MAX_PASSENGERS_REACHED, type = ADULT)
        }
    }

}
