/*
 * Removes one infant only when the count exceeds infantLimit; at or below it the count is
 * unchanged, and both outcomes clear info and mark type INFANT.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerType.INFANT
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class DecreaseInfantsReducer(
    private val config : PassengerConfig
){

    fun reduce(old: PassengersState): PassengersState {
        return when {
            old.cachedInfants > config.infantLimit -> old.copy(cachedInfants = old.cachedInfants - 1, infoType = NO_INFO, type = INFANT)
            else -> old.copy(infoType = NO_INFO, type = INFANT)
        }
    }

}
