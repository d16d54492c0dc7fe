/*
 * Routes flight-detail UI actions to the presenter held as the component and to its host, covering
 * sharing a flight, resizing the leg pager, switching the bound and restarting bound observation
 * on retry.
 */
package com.ixlelia.lhgroupapp.flightdetail

import app.ui.base.ComponentHolder
import flightdetail.ui.FlightDetailPresenter

class FlightDetailController: ComponentHolder<FlightDetailPresenter>() {
    fun handleEvent(event: FlightDetailEvent): Unit {
        val view = component.host
        when (event) {
            is FlightDetailEvent.ShareFlightDetails -> view.showFlight(
                flight = event.flight,
                context = view.activityContext
            )
        }
    }

    fun updateLegCount(numberOfLegs: Int) {
        component.onPagerSizeChanged(numberOfLegs)
        // The pager is resized first, then the host's stored leg index is selected again against
        // the new size.
        component.selectLeg(component.host.selectedLegIndex)
    }

    fun selectBound(boundId: String) {
        component.host.setBoundId(boundId)
    }

    fun onRetry() {
        component.host.viewModel.startObservingBound()
    }
}
