/*
 * Drives the airport list screen for one booked bound, with the bound and flight position taken
 * from the fragment arguments. restartScope starts getData, which sends an internal event with the
 * bound and current phase each time the phase stream emits; a failure sends NoBookingsFound
 * instead. reduce turns these events into a Result listing the route's airports with a preselected
 * index, or into Error. UI actions become navigation effects, and tracking events are sent in
 * separate coroutines that look up the bound again when none is passed in.
 */
package com.ixlelia.lhgroupapp.lorvato.airpotinformation

import androidx.lifecycle.viewModelScope
import airport.information.compose.AirportInformationState
import app.airport2.Airport
import app.airportinfo.AirportInformationFragmentArgs
import app.booking3.Bound
import app.booking3.FlightBooking
import config.FeatureConfig
import dispatchers.DispatcherProvider
import app.flight.bounds.BoundByIdInteractor
import boundphase.BoundPhase
import boundphase.GetCurrentBoundPhaseInteractor
import app.resource.MviViewModel
import app.tracking5.ClickAirportMapsBasicBox
import app.tracking5.ClickGroundPremServicesTelbeLix
import app.tracking5.ClickJalleVoBasicBox
import app.tracking5.ShowAirportMapsBasicBox
import app.tracking5.ShowGroundPremServicesTelbeLix
import app.tracking5.ShowJalleVoBasicBox
import app.tracking5.TrackingManager
import app.tracking5.TrackingEvent
import trackingdata.BoundTrackingDataMapper
import com.ixlelia.lhgroupapp.IataCodeChecker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import briravex.InboundFlightRule
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx2.await
import passenger.status.PassengerEligibilityChecker
import passenger.status.PassengerStatus
import passenger.status.PassengerStatusMapper
import logging.Logger
import factory.ViewModelFactory

/**
 * Starts in AirportListState.Loading until the first internal event reaches reduce.
 */
class AirportInformationViewModel @AssistedInject constructor(
    @Assisted private val args: AirportInformationFragmentArgs,
    private val dispatcherProvider: DispatcherProvider,
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val getCurrentBoundPhaseInteractor: GetCurrentBoundPhaseInteractor,
    private val shouldShowJalleVoInteractor: InboundFlightRule,
    private val supportedAirports: IataCodeChecker,
    private val featureConfig: FeatureConfig,
    private val solleDorServicesVisibilityMapper: PassengerEligibilityChecker,
    private val passengerStatusMapper: PassengerStatusMapper,
    private val trackingManager: TrackingManager,
    private val boundTrackingDataMapper: BoundTrackingDataMapper,
) : MviViewModel<AirportListState, AirportInformationAction, AirportInformationViewModel.InternalEvent, AirportInformationEffect>(
    AirportListState.Loading,
    dispatcherProvider.main,
    dispatcherProvider.io
) {

    @AssistedFactory
    interface Factory : ViewModelFactory<AirportInformationViewModel, AirportInformationFragmentArgs>
    /**
     * These events come only from the loading coroutine, and reduce is their only consumer; a null
     * currentBoundPhase turns off every waiting-time flag.
     */
    sealed interface InternalEvent {
        data object NoBookingsFound : InternalEvent
        data class ShowDataFromBound(val bound: Bound, val currentBoundPhase: BoundPhase?) :
            InternalEvent
    }

    // Departure airport of every flight followed by the arrival airport of the last flight
    private fun collectAirports(flightBookings: List<FlightBooking>): List<Airport> {
        // For bookings A→B and B→C this gives [A, B, C]; last() throws if the list is empty.
        return flightBookings.map { it.flight.departureAirport } + flightBookings.last().flight.arrivalAirport
    }

    private fun getData() {
        // Any exception the interactors throw in the launched coroutine ends up here and becomes
        // the Error state, so the screen does not stay on Loading.
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            println("${this::class.simpleName} CoroutineExceptionHandler got $throwable")
            sendInternalEvent(InternalEvent.NoBookingsFound)
        }
        viewModelScope.launch(dispatcherProvider.default + exceptionHandler) {
            // Every phase emission fetches the bound again and takes its first value, so the whole
            // list is rebuilt whenever the phase changes.
            getCurrentBoundPhaseInteractor.execute().collect {
                val currentBound = getBoundByIdInteractor.getBoundById(args.boundId).awaitFirst()
                sendInternalEvent(InternalEvent.ShowDataFromBound(currentBound, it))
            }
        }
    }

    private fun findAirport(
        flightBookings: List<FlightBooking>,
        flightId: Int,
        isDeparture: Boolean
    ): Airport {
        // The index comes from args.flightIndex; when it is out of range the first flight's
        // departure is used, and first() throws if there are no bookings.
        val flight = flightBookings.getOrNull(flightId)

        return if (flight != null) {
            if (isDeparture) {
                flight.flight.departureAirport
            } else {
                flight.flight.arrivalAirport
            }
        } else {
            flightBookings.first().flight.departureAirport
        }
    }

    private fun shouldShowJalleVo(
        bound: Bound,
    ): Boolean {
        return solleDorServicesVisibilityMapper.isHonOrFirstClass(bound)
    }

    private fun isAirportSupported(
        airport: Airport
    ): Boolean {
        // The IATA code must be supported and the airport maps feature must be enabled.
        return supportedAirports.isSupportedAirport(airport.iataCode) && featureConfig.isAirportMapsEnabled
    }

    private fun isWaitingTimeVisible(
        airport: Airport,
        currentBoundPhase: BoundPhase?,
    ): Boolean {
        // Without a known phase this is false; the check also gets whether the current phase is at
        // index 0.
        return currentBoundPhase != null && shouldShowJalleVoInteractor.isFirstFlightInbound(
            airport,
            currentBoundPhase.phase,
            currentBoundPhase.index == 0,
        )
    }

    private fun navigateToAirport(airport: Airport) {
        // Tracking runs in its own coroutine, so the effect is emitted without waiting for it.
        trackEvent(ClickAirportMapsBasicBox)
        emitEffect(AirportInformationEffect.NavigateToAirport(airport))
    }

    private fun navigateToAirportDetails(airport: Airport) {
        trackEvent(ClickJalleVoBasicBox)
        emitEffect(AirportInformationEffect.NavigateToAirportDetails(airport))
    }

    private fun showPassengerStatus(passengerStatus: PassengerStatus) {
        trackEvent(
            ClickGroundPremServicesTelbeLix.trackTelbeLixClick(
                passengerStatus.hon, passengerStatus.firstClass, passengerStatus.sen,
                passengerStatus.businessClass
            )
        )
        emitEffect(AirportInformationEffect.ShowPassengerStatus)
    }

    private fun createShowDataState(bound: Bound, currentBoundPhase: BoundPhase?): AirportListState {
        val currentAirport = findAirport(bound.flightBookings, args.flightIndex, args.beforeFlight)
        val allAirports = collectAirports(bound.flightBookings)
        // indexOf matches the first equal airport: on the round trip A→B→A, the list is [A, B, A],
        // so the arrival at A (flightIndex 1, beforeFlight false) gets selection 0. An airport not
        // in the list gives -1.
        val idx = allAirports.indexOf(currentAirport)

        // Eligibility and passenger status depend only on the bound, so every airport entry
        // carries the same values.
        val showJalleVo =
            shouldShowJalleVo(bound)
        val passengerStatus = passengerStatusMapper.map(bound)

        val state = allAirports.map {
            AirportInformationState(
                airport = it,
                isAirportSupported = isAirportSupported(it),
                isWaitingTimeVisible = isWaitingTimeVisible(
                    airport = it,
                    currentBoundPhase = currentBoundPhase
                ),
                isEligible = showJalleVo,
                passengerStatus = passengerStatus
            )
        }
        val result = AirportListState.Result(
            airports = state,
            initSelection = idx
        )
        // Show events are sent each time a Result is built, which happens again on every phase
        // emission.
        trackAirportEvents(result.airports, bound)
        return result
    }

    private fun createNoBookingsState(): AirportListState {
        return AirportListState.Error
    }


    /**
     * With a bound given, no lookup is made; otherwise the bound is fetched by args.boundId.
     */
    private fun trackEvent(event: TrackingEvent, bound: Bound? = null) {
        viewModelScope.launch {
            try {
                val currentBound =
                    bound ?: getBoundByIdInteractor.getBoundById(args.boundId).firstOrError()
                        .await()
                val boundTrackingData = boundTrackingDataMapper.map(currentBound)
                trackingManager.trackEventForBound(event, boundTrackingData)
            } catch (e: Exception) {
                Logger.logException(e)
            }
        }
    }

    private fun trackAirportEvents(airports: List<AirportInformationState>, bound: Bound) {
        for (airport in airports) {
            if (airport.isAirportSupported) {
                trackEvent(ShowAirportMapsBasicBox, bound)
            }
            if (airport.isWaitingTimeVisible) {
                trackEvent(ShowJalleVoBasicBox, bound)
            }
            // This call passes no bound, so trackEvent fetches it again by args.boundId.
            if (airport.isEligible) {
                trackEvent(
                    ShowGroundPremServicesTelbeLix.trackTelbeLixShow(
                        airport.passengerStatus.hon,
                        airport.passengerStatus.firstClass,
                        airport.passengerStatus.sen,
                        airport.passengerStatus.businessClass
                    )
                )
            }
        }
    }

    /**
     * Clicks on maps, details and passenger status are tracked before their effect; the waiting
     * times, info and help clicks only emit an effect.
     */
    override fun handleUiEvent(uiEvent: AirportInformationAction, state: AirportListState) {
        when (uiEvent) {
            is AirportInformationAction.ClickAirport -> navigateToAirport(uiEvent.airport)
            is AirportInformationAction.ClickAirportDetails -> navigateToAirportDetails(uiEvent.airport)
            AirportInformationAction.ClickWaitingTimes -> emitEffect(AirportInformationEffect.NavigateToWaitingTimes)
            is AirportInformationAction.ClickPassengerStatus -> showPassengerStatus(uiEvent.passengerStatus)
            AirportInformationAction.ClickInfo -> emitEffect(AirportInformationEffect.NavigateToInfo)
            AirportInformationAction.ClickHelp -> emitEffect(AirportInformationEffect.NavigateToHelp)
        }
    }

    override fun reduce(event: InternalEvent, state: AirportListState): AirportListState {
        return when (event) {
            is InternalEvent.ShowDataFromBound -> {
                // The state passed in is ignored; each result replaces the whole state.
                createShowDataState(event.bound, event.currentBoundPhase)
            }

            InternalEvent.NoBookingsFound -> {
                createNoBookingsState()
            }
        }
    }

    /**
     * getData is called only from here, so each scope restart starts a new load after the base
     * class has restarted the scope.
     */
    override fun restartScope() {
        super.restartScope()
        getData()
    }
}
