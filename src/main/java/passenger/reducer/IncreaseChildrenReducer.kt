/*
 * Adds one child when PassengerLimitChecker approves the state as it stands before the change;
 * otherwise the child count stays and the info becomes MAX_PASSENGERS_REACHED, with type CHILD
 * either way.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.MAX_PASSENGERS_REACHED
import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerLimitChecker
import app.booking.passenger.PassengerType.CHILD
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class IncreaseChildrenReducer(
private val canIncreasePassengerNumberInteractor: PassengerLimitChecker
) {

    fun reduce(old: PassengersState): PassengersState {
        return if (canIncreasePassengerNumberInteractor.isWithinPassengerLimit(old)) {
            old.copy(cachedChildren = old.cachedChildren + 1, infoType = NO_INFO, type = CHILD)
        } else {
            old.copy(infoType = MAX_PASSENGERS_REACHED, type = CHILD)
        }
    }

}
