/*
 * Turns each emitted Result of a help-center menu model into a view-model event. A failure raises
 * OnDataFailed. A success is logged and becomes an event only when its shouldReloadUi flag is set.
 */
package com.ixlelia.lhgroupapp.customerService

import app.ivr.HelpCenterMenuModel
import app.ivr.ReloadTrigger
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

class ViewModelStateCollector(private val viewModel: HelpCenterViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // This is an unchecked cast, so a value that is not a Result fails here.
        val result = value as Result<HelpCenterMenuModel>
        val ex = result.exceptionOrNull()
        if (ex != null) {
            viewModel.updateState(HelpCenterViewModel.Event.OnDataFailed(ex))
        } else {
            // This cannot throw, because the failure case was handled above.
            val model = result.getOrThrow()
            Logger.log("CS - HC - VM : new data in vm from ${model.stream}")
            // A model with shouldReloadUi false is logged but sends no event.
            if (model.shouldReloadUi) {
                when (model.stream) {
                    // An eligibility reload passes the whole model, while every other trigger
                    // passes only its menu.
                    ReloadTrigger.ELIGIBILITY -> viewModel.updateState(HelpCenterViewModel.Event.OnEligibilityDataReceived(model))
                    else -> viewModel.updateState(HelpCenterViewModel.Event.OnDataReceived(model.menu))
                }
            }
        }
    }
}
