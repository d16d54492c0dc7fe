/*
 * Decrements children only while above childLimit, so a count at the limit stays put; either way
 * info is cleared and type is set to CHILD.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerType.CHILD
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class DecreaseChildrenReducer(
private val config: PassengerConfig
) {

    fun reduce(old: PassengersState): PassengersState {
        return when {
            old.cachedChildren > config.childLimit -> old.copy(cachedChildren = old.cachedChildren - 1, infoType = NO_INFO, type = CHILD)
            else -> old.copy(infoType = NO_INFO, type = CHILD)
        }
    }

}
