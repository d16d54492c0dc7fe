/*
 * Lowers the adult count by one when the config allows it, and tags the result with type ADULT in
 * every branch.
 */
package passenger.reducer

import app.booking.passenger.PassengerInfo.INFANTS_TO_ADULTS_REACHED
import app.booking.passenger.PassengerInfo.NO_INFO
import app.booking.passenger.PassengerType.ADULT
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class DecreaseAdultsReducer(
private val config: PassengerConfig
) {

    fun reduce(old: PassengersState): PassengersState {
        return if (old.canDecrease(config)) {
            if (old.isAlmostMaxNumberInfants()) {
                // Infants may not outnumber adults, so one infant is removed together with the adult
                old.copy(
                    cachedAdults = old.cachedAdults - 1,
                    cachedInfants = old.cachedInfants - 1,
                    infoType = INFANTS_TO_ADULTS_REACHED,
                    type = ADULT
                )
            } else {
                old.copy(cachedAdults = old.cachedAdults - 1, infoType = NO_INFO, type = ADULT)
            }
        } else {
            // When blocked, the counts stay as they are and any info message is cleared.
            old.copy(infoType = NO_INFO, type = ADULT)
        }
    }

    /**
     * Adults may drop while above adultLimit, or while exactly at it if young adults exceed
     * youngAdultLimit; with adultLimit 1, one adult plus enough young adults lets adults fall to
     * 0.
     */
    private fun PassengersState.canDecrease(config: PassengerConfig): Boolean {
        return (cachedAdults > config.adultLimit) || (cachedYoungAdults > config.youngAdultLimit && cachedAdults == config.adultLimit)
    }

    private fun PassengersState.isAlmostMaxNumberInfants(): Boolean {
        return cachedAdults == cachedInfants
    }

}
