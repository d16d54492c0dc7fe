/*
 * Actions the passenger store sends to PassengerReducer. There are eight argument-less counter
 * steps, one per passenger type and direction, plus three that carry data: a whole confirmed
 * state, new booking criteria, or a booking class.
 */
package app.booking.passenger

import booking.BookingClass
import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria

sealed class PassengerAction {
    object AdultsDecrease : PassengerAction()
    object ChildrenDecrease : PassengerAction()
    object InfantsDecrease : PassengerAction()
    object YoungAdultsDecrease : PassengerAction()
    object AdultsIncrease : PassengerAction()
    object ChildrenIncrease : PassengerAction()
    object InfantsIncrease : PassengerAction()
    object YoungAdultsIncrease : PassengerAction()
    /**
     * The reducer returns the carried state as the new state.
     */
    class SelectionConfirmed(val state: PassengersState) : PassengerAction()
    class SetCriteria(val criteria: BookingCriteria) : PassengerAction()
    class SetClass(val bookingClass: BookingClass) : PassengerAction()
}
