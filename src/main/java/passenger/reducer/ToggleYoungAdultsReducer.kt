/*
 * Applies a booking-class change by rechecking young-adult visibility from the stored Great
 * Britain flag and the new class; type is reset to null while copy keeps infoType.
 */
package passenger.reducer

import app.booking.passenger.PassengerAction
import app.booking.passenger.YoungAdultsInteractor
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState

class ToggleYoungAdultsReducer(
private val shouldShowYoungAdultsInteractor: YoungAdultsInteractor
) {

    fun reduce(old: PassengersState, action: PassengerAction.SetClass): PassengersState {
        return if (shouldShowYoungAdultsInteractor.shouldShowYoungAdults(old.isFromGreatBritain, action.bookingClass)) {
            old.copy(
                cachedAdults = old.cachedAdults,
                cachedYoungAdults = old.cachedYoungAdults,
                cachedClass = action.bookingClass,
                type = null
            )
        } else {
            // Hidden young adults merge into adults, so 2 adults and 1 young adult become 3 and 0.
            old.copy(cachedAdults = old.cachedAdults + old.cachedYoungAdults, cachedYoungAdults = 0, cachedClass = action.bookingClass, type = null)
        }
    }

}
