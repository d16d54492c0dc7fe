/*
 * Maps each view-level action type to the matching callback in an AllIrregItemActions bundle, so
 * button items can be wired without knowing which callback they need.
 */
package app.irregularity.screen

import app.bookings.AllIrregItemActions
import app.irregular.model.IrregButtonAction
import app.irregular.model.ActionType as ViewActionType

// Picks the button action that belongs to a view action type
class ActionSelector {
    /**
     * The when has no else branch, so it must stay exhaustive: a new ActionType value will not
     * compile until it gets a branch here.
     */
    fun selectActions(
        viewActionType: ViewActionType,
        actions: AllIrregItemActions,
    ): ((IrregButtonAction) -> Unit)? =
        when (viewActionType) {
            ViewActionType.CHECK_IN -> actions.checkinAction
            ViewActionType.SERVICE_CENTER -> actions.serviceCenterAction
            ViewActionType.PASSENGER_RIGHTS -> actions.passengersRightsAction
            ViewActionType.FAQ -> actions.flightIrregularitiesInformationAction
            ViewActionType.CHAT_ASSISTANT -> actions.chatbotAction
            ViewActionType.TRAVEL_BY_TRAIN -> actions.travelByTrainAction
            ViewActionType.BOARDING_PASS -> actions.boardingPassAction
            ViewActionType.ALTERNATIVES -> actions.searchForAlternatives
            ViewActionType.REFUND -> actions.refundAction
        }
}
