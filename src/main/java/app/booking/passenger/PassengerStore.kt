/*
 * Holds the passenger selection state in a LiveData and advances it by passing each dispatched
 * action through PassengerReducer. It starts from the configured initial counts, with economy
 * class, no info message and no Great Britain departure. dispatch sets the value directly, so it
 * must be called on the main thread.
 */
package app.booking.passenger

import androidx.lifecycle.LiveData
import app.lifecycle.livedata.create
import booking.BookingClass
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import config.PassengerConfig

class PassengerStore(
    private val reducer: PassengerReducer,
    passengerSelectionConfig: PassengerConfig,
) {
    private val stateLiveData = create(
        PassengersState(
            adultsCount = passengerSelectionConfig.initialAdultsCount,
            youngAdultsCount = passengerSelectionConfig.initialYoungAdultsCount,
            childrenCount = passengerSelectionConfig.initialChildrenCount,
            infantsCount = passengerSelectionConfig.initialInfantsCount,
            passengerInfo = PassengerInfo.NO_INFO,
            bookingClass = BookingClass.ECONOMY,
            hasDepartureFromGreatBritain = false
        )
    )
    val state: LiveData<PassengersState> = stateLiveData

    fun dispatch(action: PassengerAction) {
        // If the current value is null, the reducer is skipped and the value stays null.
        stateLiveData.value = stateLiveData.value?.let {
            reducer.reduce(it, action)
        }
    }
}
