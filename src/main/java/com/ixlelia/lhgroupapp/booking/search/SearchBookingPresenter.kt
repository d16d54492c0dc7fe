/*
 * Drives the flight booking search screen by reading the current booking criteria from the host's
 * search view model and forwarding user actions to the host's events view model. Actions include
 * airport picks, searches and opening the airport choosers. bindView attaches the UI component and
 * then applies the feature flags, and the methods that go through `component` depend on that
 * attachment having happened first. Searches also send a tracking call that depends on whether the
 * search is an award booking. The multi-stop feature flag decides which set of trip-type ids is
 * selected on the component.
 */
package com.ixlelia.lhgroupapp.booking.search

import app.config2.FeatureFlags2
import tracking.TrackingManager
import tracking.TrackingEvent
import app.ui.base.ComponentHolder
import booking.search.ui.BookingCriteriaMapper
import com.ixlelia.lhgroupapp.navigation.airport.AirportChooserType
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import searchui.BookingSearchIds
import validation.ValidatedRouteLeg

class SearchBookingPresenter(
    private val featureConfig: FeatureFlags2,
    private val trackingManager: TrackingManager,
    private val searchBookingUiModelMapper: SearchBookingUiModelMapper,
    private val bookingCriteriaToBoundTrackingDataMapper: BookingCriteriaMapper,
) : ComponentHolder<SearchBookingUiComponent>() {

    /**
     * Views are only set up when multi-stop is enabled; otherwise the attached component is left
     * as it is.
     */
    private fun applyFeatureFlags() {
        if (featureConfig.isMultiStopEnabled) {
            component.setupViews()
        }
    }

    fun bindView(uiComponent: SearchBookingUiComponent) {
        // Attaching comes first because applyFeatureFlags may call setupViews on the component.
        attachUiComponent(uiComponent)
        applyFeatureFlags()
    }

    fun setAirport(chooserType: AirportChooserType, bookingAirport: BookingAirport, legIndex: Int) {
        // A legIndex of -1 targets the single route; any other value targets that multi-stop leg,
        // e.g. BOOKING_ORIGIN with legIndex 2 sets the origin of leg 2.
        if (legIndex != -1) {
            when (chooserType) {
                AirportChooserType.BOOKING_DESTINATION -> component.host.searchBookingViewModel.setLegDestination(legIndex, bookingAirport)
                AirportChooserType.BOOKING_ORIGIN -> component.host.searchBookingViewModel.setLegOrigin(legIndex, bookingAirport)
                // The flight-status chooser types have no effect on this screen.
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM -> Unit
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO -> Unit
                AirportChooserType.FLIGHT_STATUS_BY_AIRPORT -> Unit
            }
        } else {
            when (chooserType) {
                AirportChooserType.BOOKING_DESTINATION -> component.host.searchBookingViewModel.setDestination(bookingAirport)
                AirportChooserType.BOOKING_ORIGIN -> component.host.searchBookingViewModel.setOrigin(bookingAirport)
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_FROM -> Unit
                AirportChooserType.FLIGHT_STATUS_BY_ROUTE_TO -> Unit
                AirportChooserType.FLIGHT_STATUS_BY_AIRPORT -> Unit
            }
        }
    }

    fun showMultiStopRoute(validatedMultiStopRoute: List<ValidatedRouteLeg>) {
        // The mapper turns each validated leg into a leg model, including its origin and
        // destination restriction flags, before the component shows the list.
        component.setLegs(searchBookingUiModelMapper.toMultiStopUiModels(validatedMultiStopRoute))
    }

    fun clearTracking() {
        trackingManager.clearSourceUrl()
    }

    fun searchBooking(isAwardBooking: Boolean) {
        // When the view model has no criteria yet, nothing is tracked and no search is started.
        component.host.searchBookingViewModel.bookingCriteria?.also { bookingCriteria ->
            if (isAwardBooking) {
                // Award searches track the award type's tracking name, and the award navigation
                // effect is only posted if validation passes.
                trackingManager.trackEvent(TrackingEvent.ClickSearchBookingAward(bookingCriteria.awardBookingType.trackingName))
                component.host.searchEventsViewModel.validateAndSearch(bookingCriteria, SearchBookingSideEffect.NavigateToAwardBooking(bookingCriteria))
            } else {
                // Non-award searches track data mapped from the criteria, and results navigation
                // is likewise subject to validation.
                trackingManager.trackObtaFen(bookingCriteriaToBoundTrackingDataMapper.toSearchTrackingData(bookingCriteria))
                component.host.searchEventsViewModel.validateAndSearch(bookingCriteria, SearchBookingSideEffect.NavigateToBookingResult(bookingCriteria))
            }
        }
    }

    fun openDestinationChooser() {
        // Each argument is null when no criteria exist, and the chooser receives the current
        // origin, trip type and class.
        val bookingCriteria = component.host.searchBookingViewModel.bookingCriteria
        component.host.searchEventsViewModel.openDestinationChooser(
            component.host.searchBookingViewModel.bookingCriteria?.singleRoute?.origin,
            bookingCriteria?.type,
            bookingCriteria?.bookingClass
        )
    }

    fun openOriginChooser() {
        // The origin chooser is given the current destination, or null if there are no criteria.
        component.host.searchEventsViewModel.openOriginChooser(
            component.host.searchBookingViewModel.bookingCriteria?.singleRoute?.destination
        )
    }

    fun showTripType(uiModel: SearchBookingUiModel) {
        // With multi-stop on, the new id set goes to selectMultistopType; otherwise the legacy ids
        // go to selectBookingType.
        if (featureConfig.isMultiStopEnabled) {
            val tripType = when (uiModel) {
                // Under the new ids, Empty falls back to one way, whereas in the legacy branch
                // Empty and multi-stop both fall back to return.
                SearchBookingUiModel.Empty -> BookingSearchIds.oneWayTripType
                is SearchBookingUiModel.OneWayBookingUiModel -> BookingSearchIds.oneWayTripType
                is SearchBookingUiModel.ReturnBookingUiModel -> BookingSearchIds.returnTripType
                is SearchBookingUiModel.MultistopBookingUiModel -> BookingSearchIds.multiStopTripType
            }
            component.selectMultistopType(tripType)
        } else {
            val tripType = when (uiModel) {
                is SearchBookingUiModel.OneWayBookingUiModel -> BookingSearchIds.legacyOneWayTripType
                is SearchBookingUiModel.ReturnBookingUiModel -> BookingSearchIds.legacyReturnTripType
                SearchBookingUiModel.Empty -> BookingSearchIds.legacyReturnTripType
                is SearchBookingUiModel.MultistopBookingUiModel -> BookingSearchIds.legacyReturnTripType
            }

            component.selectBookingType(tripType)
        }
    }
}
