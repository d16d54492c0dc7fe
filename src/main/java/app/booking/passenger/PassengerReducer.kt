/*
 * Routes each PassengerAction to the reducer that handles it and returns the next PassengersState;
 * the store calls reduce on every dispatch with its current state. Counter actions go to the
 * matching increase or decrease reducer, while SetCriteria and SetClass go to mappers that take
 * the action itself. SelectionConfirmed bypasses all of them and returns its carried state.
 * Because the when is an expression over a sealed class, adding an action does not compile until a
 * branch is added here.
 */
package app.booking.passenger

import com.ixlelia.lhgroupapp.booking.search.passenger.PassengersState
import passenger.reducer.BookingCriteriaToPassengerMapper
import passenger.reducer.DecreaseAdultsReducer
import passenger.reducer.DecreaseChildrenReducer
import passenger.reducer.DecreaseInfantsReducer
import passenger.reducer.DecreaseYoungAdultsReducer
import passenger.reducer.IncreaseAdultsReducer
import passenger.reducer.IncreaseChildrenReducer
import passenger.reducer.IncreaseInfantsReducer
import passenger.reducer.IncreaseYoungAdultsReducer
import passenger.reducer.ToggleYoungAdultsReducer

class PassengerReducer(
    private val adultsIncreaseReducer: IncreaseAdultsReducer,
    private val adultsDecreaseReducer: DecreaseAdultsReducer,
    private val youngAdultsIncreaseReducer: IncreaseYoungAdultsReducer,
    private val youngAdultsDecreaseReducer: DecreaseYoungAdultsReducer,
    private val childrenIncreaseReducer: IncreaseChildrenReducer,
    private val childrenDecreaseReducer: DecreaseChildrenReducer,
    private val infantsIncreaseReducer: IncreaseInfantsReducer,
    private val infantsDecreaseReducer: DecreaseInfantsReducer,
    private val setCriteriaReducer: BookingCriteriaToPassengerMapper,
    private val setClassReducer: ToggleYoungAdultsReducer,
) {
    fun reduce(old: PassengersState, action: PassengerAction) = when (action) {
        is PassengerAction.SetCriteria -> setCriteriaReducer.toPassengerSearch(action)
        // The counter actions are objects, so they are matched by equality without an is check.
        PassengerAction.AdultsIncrease -> adultsIncreaseReducer.reduce(old)
        PassengerAction.AdultsDecrease -> adultsDecreaseReducer.reduce(old)
        PassengerAction.YoungAdultsIncrease -> youngAdultsIncreaseReducer.reduce(old)
        PassengerAction.YoungAdultsDecrease -> youngAdultsDecreaseReducer.reduce(old)
        PassengerAction.ChildrenIncrease -> childrenIncreaseReducer.reduce(old)
        PassengerAction.ChildrenDecrease -> childrenDecreaseReducer.reduce(old)
        PassengerAction.InfantsIncrease -> infantsIncreaseReducer.reduce(old)
        PassengerAction.InfantsDecrease -> infantsDecreaseReducer.reduce(old)
        is PassengerAction.SetClass -> setClassReducer.reduce(old, action)
        is PassengerAction.SelectionConfirmed -> action.state
    }
}
