/*
 * Adds one infant only while infants are fewer than adults, judged on this ratio alone.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.INFANTS_TO_ADULTS_REACHED
import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerType.INFANT
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class IncreaseInfantsReducer(
private val config: PassengerConfig
) {

    fun reduce(old: PassengersState): PassengersState {
        return when {
            // With 2 adults and 2 infants the count stays at 2 and INFANTS_TO_ADULTS_REACHED is
            // set.
            old.cachedInfants >= old.cachedAdults -> old.copy(infoType = INFANTS_TO_ADULTS_REACHED, type = INFANT)
            else -> old.copy(cachedInfants = old.cachedInfants + 1, infoType = NO_INFO, type = INFANT)
        }
    }

}
