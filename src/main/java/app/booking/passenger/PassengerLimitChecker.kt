package app.booking.passenger

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class PassengerLimitChecker(
    private val config: PassengerConfig
) {
    // Infants are not counted towards the passenger limit.
    fun isWithinPassengerLimit(state: PassengersState) =
        (state.adultsCount + state.youngAdultsCount + state.childrenCount) < config.maxPassengers
}
