/*
 * Runs an airport indoor-map screen by turning UI events into one-shot DorvoMexMapEffect values or
 * into internal events whose reduce cases update LoadState. load looks up the venue for an IATA
 * code and emits ShowVenue, while loadGateData resolves the arrival and departure gates into
 * navigation points. Reloading on resume depends on order: SetShouldHandleOnResume must arrive
 * before Resume, and handleResume clears the flag after it loads. Each coroutine gets its own
 * exception handler, so a venue failure becomes an error state but a gate failure only ends
 * loading.
 */
package com.ixlelia.lhgroupapp.dorvomex

import dispatchers.DispatcherProvider
import androidx.lifecycle.viewModelScope
import app.resource.MviViewModel
import app.similarity.LoadState
import app.similarity.StringSimilarity
import app.tracking5.CloseClick2
import app.tracking5.RetryClick
import app.tracking5.ShowMap
import app.tracking5.TrackingManager
import com.dorvomex.sdk.llpublic.LLNavigationPointForPOI
import com.dorvomex.sdk.llpublic.LLOnGetPOIListCallback
import com.dorvomex.sdk.llpublic.LLPOI
import com.dorvomex.sdk.llpublic.LLPOIDatabase
import com.dorvomex.sdk.llpublic.LLVenueDatabase
import app.gates.ErrorType
import app.gates.GetGatesAsNavigationPointInteractor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger

class DorvoMexMapViewModel(
    dispatcherProvider: DispatcherProvider,
    private val venueDatabase: LLVenueDatabase,
    private val poiDatabase: LLPOIDatabase,
    private val trackingManager: TrackingManager,
    private val gatesInteractor: GetGatesAsNavigationPointInteractor,
) : MviViewModel<LoadState, DorvoMexMapUiEvent, DorvoMexMapViewModel.InternalEvent, DorvoMexMapEffect>
    (LoadState(), dispatcherProvider.main, dispatcherProvider.default) {

    override fun handleUiEvent(uiEvent: DorvoMexMapUiEvent, state: LoadState) {
        when (uiEvent) {
            is DorvoMexMapUiEvent.Resume -> handleResume(uiEvent.airportIataCode, state)
            is DorvoMexMapUiEvent.SetShouldHandleOnResume -> sendInternalEvent(InternalEvent.SetShouldHandleOnResume)
            is DorvoMexMapUiEvent.Load -> load(uiEvent.airportIataCode)
            is DorvoMexMapUiEvent.LoadGateData -> loadGateData(
                uiEvent.airportIataCode,
                uiEvent.arrivalGate,
                uiEvent.departureGate
            )

            is DorvoMexMapUiEvent.Retry -> sendInternalEvent(InternalEvent.Loaded)
            is DorvoMexMapUiEvent.RetryClicked -> {
                trackingManager.trackEvent(RetryClick)
                sendEffect(DorvoMexMapEffect.Retry)
            }

            is DorvoMexMapUiEvent.CloseClicked -> {
                trackingManager.trackEvent(CloseClick2)
                sendEffect(DorvoMexMapEffect.Close)
            }

            is DorvoMexMapUiEvent.LogError -> Logger.logError(uiEvent.throwable)
            is DorvoMexMapUiEvent.LogErrorAndFail -> {
                Logger.logError(uiEvent.throwable)
                sendInternalEvent(InternalEvent.Error(ErrorType.GENERIC_ERROR))
            }
        }
    }

    /**
     * Loads only while the flag is set, then clears it, so later resumes do nothing until
     * SetShouldHandleOnResume is sent again.
     */
    private fun handleResume(airportIataCode: String, state: LoadState) {
        if (state.shouldTriggerLoadOnResume) {
            load(airportIataCode)
            sendInternalEvent(InternalEvent.OnResumeHandled)
        }
    }

    /**
     * Loading, Loaded and Error build a fresh LoadState, so they replace shouldTriggerLoadOnResume
     * with LoadState's default; only the two resume events copy the current state.
     */
    override fun reduce(event: InternalEvent, state: LoadState): LoadState {
        return when (event) {
            is InternalEvent.Loading -> LoadState(isLoading = true)
            is InternalEvent.Loaded -> {
                // Tracked on every Loaded, which can come from the Retry UI event, the end of
                // loadGateData or GateDataErrorHandler.
                trackingManager.trackEvent(ShowMap)
                LoadState(isLoading = false)
            }

            is InternalEvent.SetShouldHandleOnResume -> state.copy(shouldTriggerLoadOnResume = true)
            is InternalEvent.OnResumeHandled -> state.copy(shouldTriggerLoadOnResume = false)
            is InternalEvent.Error -> {
                // Tracking runs inside reduce, once for each Error event reduced.
                handleError(event.type)
                LoadState(isLoading = false, error = true)
            }
        }
    }

    private fun handleError(errorType: ErrorType) {
        when (errorType) {
            ErrorType.GENERIC_ERROR -> trackingManager.trackGenericError()
            ErrorType.AIRPORT_LIST_ERROR -> trackingManager.trackAirportListError()
            ErrorType.AIRPORT_MISSING_ERROR -> trackingManager.trackAirportMissingError()
        }
    }

    private fun load(airportIataCode: String) {
        // Sent before launching, so loading is shown while the venue lookup runs; the success path
        // sends no Loaded of its own.
        sendInternalEvent(InternalEvent.Loading)
        viewModelScope.launch(AirportListErrorHandler()) {
            // A missing key becomes AIRPORT_MISSING_ERROR, while an exception thrown by the lookup
            // reaches AirportListErrorHandler and becomes AIRPORT_LIST_ERROR.
            venueDatabase.getVenueList()[airportIataCode]?.also {
                sendEffect(DorvoMexMapEffect.ShowVenue(airportIataCode, it.assetVersion, it.files))
            } ?: sendInternalEvent(InternalEvent.Error(ErrorType.AIRPORT_MISSING_ERROR))
        }
    }

    private fun loadGateData(airportIataCode: String, arrivalGate: String, departureGate: String) {
        viewModelScope.launch(GateDataErrorHandler()) {
            // A null result means the gates could not be resolved here, which triggers the POI
            // fallback below.
            var nav =
                gatesInteractor.getNavigationPoints(airportIataCode, arrivalGate, departureGate)

            // Fall back to the venue POIs whose names best match the gate names
            if (nav == null) {
                // Bridges the callback API to suspension; failureCallback rethrows inside this
                // coroutine, so the error reaches GateDataErrorHandler.
                val list = suspendCancellableCoroutine<List<LLPOI>> { cont ->
                    poiDatabase.getPOIList(airportIataCode, object : LLOnGetPOIListCallback {
                        override fun successCallback(list: List<LLPOI>) {
                            cont.resume(list)
                        }
                        override fun failureCallback(throwable: Throwable) {
                            cont.resumeWithException(throwable)
                        }
                    })
                }

                // Each gate maps to the POI whose name scores highest against it, taking the first
                // on ties; an empty list gives null for both.
                val from = list.maxByOrNull { StringSimilarity.similarity(it.name, arrivalGate) }?.id
                val to = list.maxByOrNull { StringSimilarity.similarity(it.name, departureGate) }?.id

                // Both ends are required, so a route is built only when the POI list is non-empty.
                if (from != null && to != null) {
                    nav = LLNavigationPointForPOI(from) to LLNavigationPointForPOI(to)
                }
            }

            nav?.let {
                sendEffect(DorvoMexMapEffect.ShowGateNavigation(it.first, it.second))
            }

            // Sent whether or not a route was found, so loading always ends once gate handling
            // completes.
            sendInternalEvent(InternalEvent.Loaded)
        }
    }

    /**
     * Only reduce consumes these events; UI code never sends them directly.
     */
    sealed class InternalEvent {
        data object SetShouldHandleOnResume : InternalEvent()
        data object OnResumeHandled : InternalEvent()
        data object Loading : InternalEvent()
        data object Loaded : InternalEvent()
        data class Error(val type: ErrorType) : InternalEvent()
    }

    private inner class AirportListErrorHandler : CoroutineExceptionHandler {
        /**
         * The key must be the CoroutineExceptionHandler companion so that launch finds this
         * handler in the context.
         */
        override val key = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logException(exception)
            sendInternalEvent(InternalEvent.Error(ErrorType.AIRPORT_LIST_ERROR))
        }
    }

    /**
     * Gate failures are logged and end loading without setting error, so the venue map stays
     * usable without a route.
     */
    private inner class GateDataErrorHandler : CoroutineExceptionHandler {
        override val key = CoroutineExceptionHandler

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.logException(exception)
            sendInternalEvent(InternalEvent.Loaded)
        }
    }
}
