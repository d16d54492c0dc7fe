/*
 * Holds one optional callback per irregularity button kind, each taking the clicked
 * IrregButtonAction. All default to null and are mutable, so a caller can assign only the handlers
 * it supports and leave the rest unset.
 */
package app.bookings

import app.irregular.model.IrregButtonAction

data class AllIrregItemActions(
    var checkinAction: ((IrregButtonAction) -> Unit)? = null,
    var serviceCenterAction: ((IrregButtonAction) -> Unit)? = null,
    var passengersRightsAction: ((IrregButtonAction) -> Unit)? = null,
    var flightIrregularitiesInformationAction: ((IrregButtonAction) -> Unit)? = null,
    var chatbotAction: ((IrregButtonAction) -> Unit)? = null,
    var searchForAlternatives: ((IrregButtonAction) -> Unit)? = null,
    var travelByTrainAction: ((IrregButtonAction) 
    -> Unit)? = null,
    var boardingPassAction: ((IrregButtonAction) -> Unit)? = null,
    var refundAction: ((IrregButtonAction) -> Unit)? = null
)
