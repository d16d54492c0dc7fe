/*
 * Removes one young adult when the config permits, tagging type YOUNG_ADULT and clearing info
 * whether or not the count changes.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerType.YOUNG_ADULT
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class DecreaseYoungAdultsReducer(
private val config: PassengerConfig
) {

    fun reduce(old: PassengersState): PassengersState {
        return if (old.canDecrease(config)) {
            old.copy(cachedYoungAdults = old.cachedYoungAdults - 1, infoType = NO_INFO, type = YOUNG_ADULT)
        } else {
            old.copy(infoType = NO_INFO, type = YOUNG_ADULT)
        }
    }

    /**
     * Needs young adults above youngAdultLimit and adults at least adultLimit; with adultLimit 1
     * and 0 adults, nothing is removed.
     */
    private fun PassengersState.canDecrease(config: PassengerConfig): Boolean {
        return cachedYoungAdults > config.youngAdultLimit && cachedAdults >= config.adultLimit
    }

}
