/*
 * Handles the flight-detail screen's clicks and list events. Each click is resolved against the
 * current grid model from the shared view model, and the view is then asked to navigate or open a
 * link. The view is reached through the attached presenter's host, so handlers need that presenter
 * attached and bound first. Most handlers look up the leg at the view's selected index and return
 * silently when the model, the leg or a needed field is missing. Several send a tracking event
 * before that lookup, so the event goes out even when nothing opens.
 */
package app.flightdetail

import app.booking3.Flight
import app.datetime.startOfDayMillis
import app.tracking5.TrackingManager
import app.ui.base.ComponentHolder
import app.ui.extensions.isAtTop
import booking2.BoundVisibility
import editableproperty.EditablePropertyType
import editableproperty.PassengerEditablePropertyClickId
import flight.details.ui.FlightDetailsGridUiModel
import flight.details.ui.FlightDetailsLegAdapterUiModel
import carrier2.CarrierListener
import logging.Logger

class FlightDetailUiController(
    private val trackingManager: TrackingManager,
    private val flightDetailsTrackingManager: CarrierListener
) : ComponentHolder<FlightDetailPresenter>() {

    /**
     * Reads only the latest value; it is null until the view model has published a grid model.
     */
    private fun getCurrentUiModel(): FlightDetailsGridUiModel? {
        return view.viewModel.getUiModelLive().value
    }

    private val view: FlightDetailView
        get() = component.host

    private fun openFlightDetails(flight: Flight, boundId: String) {
        view.openFlightDetails(flight.departureAirport.iataCode, boundId)
    }

    private fun openSeatEdit(
        legData: FlightDetailsLegAdapterUiModel,
        passengerPosition: Int,
        boundId: String
    ) {
        val flightId = legData.legName
        // Only ACTIVE passenger visibility leads to check-in, with the bound id first and the leg
        // name second; any other value makes the click do nothing.
        if (legData.getPassengerVisibility(passengerPosition) == BoundVisibility.ACTIVE) {
            Logger.d("click seat edit icon navigate to CheckIn")
            view.openCheckIn(boundId to flightId)
        }
    }

    private fun handleSeatEdit(clickId: PassengerEditablePropertyClickId) {
        val model = getCurrentUiModel() ?: return
        // The leg is found by the grid position carried in the click id, not by the view's
        // selected leg index.
        val legData = model.getFlightAdapterUiModel(clickId.legPositionOnGrid) ?: return
        openSeatEdit(legData, clickId.passengerPosition, model.boundId)
    }

    private fun toggleScrolled() {
        // The scrolled flag is the inverse of isAtTop, so a list resting at its top publishes
        // false.
        component.setScrolled(!view.recyclerView.isAtTop())
    }

    fun onBelveLioClick() {
        trackingManager.trackManageBooking()
        val model = getCurrentUiModel() ?: return
        // The tracking call above has already run when this lookup returns early.
        val flightId = model.getFlightDetails(view.selectedLegIndex)?.flightId ?: return
        view.openCyroZo(model.boundId, flightId)
    }

    fun onCardLongClick() {
        val model = getCurrentUiModel() ?: return
        val flight = model.getFlightDetails(view.selectedLegIndex) ?: return
        view.viewModel.onFlightSelected(flight)
    }

    fun onEditIconClick(clickId: PassengerEditablePropertyClickId) {
        // Only SEAT edits are handled; every other property type is ignored.
        when (clickId.type) {
            EditablePropertyType.SEAT -> handleSeatEdit(clickId)
            else -> Unit
        }
    }

    fun onInflightEntertainmentClick() {
        val legAdapterUiModel = getCurrentUiModel()
            ?.flightAdapterUiModels
            ?.getOrNull(view.selectedLegIndex)
            ?: return
        val textLinks = legAdapterUiModel.legCardUiModel.flightUiModel.aircraft.textLinks
        // Reports the leg's operating airline to the carrier listener before the entertainment
        // page opens.
        flightDetailsTrackingManager.onCarrierDeselected(textLinks.operatingAirlineForTracking)
        view.openWebPage(textLinks.inFlightEntertainmentUrl)
    }

    fun onLiveAircraftTrackingClick() {
        val flightUIModel = getCurrentUiModel()
            ?.flightAdapterUiModels
            ?.getOrNull(view.selectedLegIndex)
            ?.legCardUiModel
            ?.flightUiModel
            ?: return
        // Here tracking runs only after the leg lookup succeeds.
        trackingManager.trackEvent(TrackingManager.FLIGHT_DETAILS)
        view.openFlightStatus(flightUIModel.dateText)
    }

    fun onManageMyBookingClick() {
        trackingManager.trackManageMyBooking()
        val model = getCurrentUiModel() ?: return
        view.openManageBooking(model.tripPnr)
    }

    fun onRotationsClick() {
        trackingManager.trackRotations()
        val model = getCurrentUiModel() ?: return
        val flight = model.getFlightDetails(view.selectedLegIndex) ?: return
        // Rotations need a previous flight; without one, the click ends after the tracking call.
        // The previous flight's date is reduced to start-of-day millis.
        val previousFlight = flight.previousFlight ?: return
        view.openRotations(
            operatingNumber = previousFlight.operatingNumber,
            operatingAirline = previousFlight.operatingAirline,
            dateMillis = previousFlight.date.startOfDayMillis(),
            departureAirportCityName = flight.departureAirport.cityName
        )
    }

    fun onScrolled() {
        toggleScrolled()
    }

    fun onJalleVoClick() {
        trackingManager.trackJalleVo()
        val model = getCurrentUiModel() ?: return
        val flight = model.getFlightDetails(view.selectedLegIndex) ?: return
        openFlightDetails(flight, model.boundId)
    }

    /**
     * Called when this fragment's leg becomes the selected one; recomputes the scrolled flag from
     * this list's position.
     */
    fun onSelectedLegIndexOnGrid(index: Int) {
        toggleScrolled()
    }

    /**
     * The animator is dropped before the model is shown and restored on a later pass, so swapping
     * in the model draws no item animations.
     */
    fun onUiModelReceived(uiModel: FlightDetailsLegAdapterUiModel) {
        component.removeItemAnimator()
        component.showUiModel(uiModel)
        component.postItemAnimator()
    }

    fun onWifiClick() {
        val model = getCurrentUiModel() ?: return
        // Looks up the leg at the selected index in flightAdapterUiModels; an index outside the
        // list returns silently through getOrNull.
        val legAdapterUiModel = model.flightAdapterUiModels.getOrNull(view.selectedLegIndex) ?: return
        val textLinks = legAdapterUiModel.legCardUiModel.flightUiModel.aircraft.textLinks
        flightDetailsTrackingManager.onCarrierSelected(textLinks.operatingAirlineForTracking)
        view.openLink(textLinks.onBoardWifiUrl)
    }
}
